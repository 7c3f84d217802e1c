/*
 * Carries the required int navigation argument "purpose" for the kid profiling screen, kept in a
 * private map keyed by argument name. fromBundle throws IllegalArgumentException when the key is
 * missing, because there is no default. Builder takes purpose in its constructor, so an instance
 * from either path holds the value. toBundle writes it back only when it is present, and equals,
 * hashCode and toString read it through getPurpose.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KidProfilingFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private KidProfilingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private KidProfilingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static KidProfilingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    KidProfilingFragmentArgs __result = new KidProfilingFragmentArgs();
    // Sets this class's loader on the Bundle before any value is read from it.
    bundle.setClassLoader(KidProfilingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("purpose")) {
      int purpose;
      purpose = bundle.getInt("purpose");
      __result.arguments.put("purpose", purpose);
    } else {
      // Unlike the boolean arguments of the other screens, purpose has no fallback value, so a
      // Bundle without it is rejected here.
      throw new IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPurpose() {
    return (int) arguments.get("purpose");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("purpose")) {
      int purpose = (int) arguments.get("purpose");
      // Nothing is written when the key is absent, and fromBundle would then reject the resulting
      // Bundle.
      __result.putInt("purpose", purpose);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    KidProfilingFragmentArgs that = (KidProfilingFragmentArgs) object;
    if (arguments.containsKey("purpose") != that.arguments.containsKey("purpose")) {
      return false;
    }
    if (getPurpose() != that.getPurpose()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The int is added directly, so purpose 2 gives 31 * 1 + 2 = 33.
    result = 31 * result + getPurpose();
    return result;
  }

  @Override
  public String toString() {
    return "KidProfilingFragmentArgs{"
        + "purpose=" + getPurpose()
        + "}";
  }

  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * purpose is a constructor argument because it has no default, so every builder and every
     * instance it builds holds it.
     */
    public Builder(int purpose) {
      this.arguments.put("purpose", purpose);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull KidProfilingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public KidProfilingFragmentArgs build() {
      KidProfilingFragmentArgs result = new KidProfilingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPurpose(int purpose) {
      this.arguments.put("purpose", purpose);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPurpose() {
      return (int) arguments.get("purpose");
    }
  }
}
