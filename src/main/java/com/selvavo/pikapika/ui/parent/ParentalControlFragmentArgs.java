/*
 * Carries the single boolean navigation argument isInvalidSessionLogout for the parental control
 * screen, moving it between an Android Bundle and a map keyed by the argument name. fromBundle and
 * toBundle both fall back to false when the key is missing, so a round trip always yields a value.
 * Builder starts either empty or from a copy of an existing instance's map, and build produces a
 * new instance from that map. equals compares the key's presence and its value, and hashCode uses
 * the value.
 */
package com.selvavo.pikapika.ui.parent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ParentalControlFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the getters cast and unbox on each read.
   */
  private final HashMap arguments = new HashMap();

  private ParentalControlFragmentArgs() {
  }

  private ParentalControlFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ParentalControlFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ParentalControlFragmentArgs __result = new ParentalControlFragmentArgs();
    // Sets the loader the bundle uses for any classes it has to unparcel before anything is read
    // from it.
    bundle.setClassLoader(ParentalControlFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isInvalidSessionLogout")) {
      boolean isInvalidSessionLogout;
      isInvalidSessionLogout = bundle.getBoolean("isInvalidSessionLogout");
      __result.arguments.put("isInvalidSessionLogout", isInvalidSessionLogout);
    } else {
      __result.arguments.put("isInvalidSessionLogout", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsInvalidSessionLogout() {
    return (boolean) arguments.get("isInvalidSessionLogout");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isInvalidSessionLogout")) {
      boolean isInvalidSessionLogout = (boolean) arguments.get("isInvalidSessionLogout");
      __result.putBoolean("isInvalidSessionLogout", isInvalidSessionLogout);
    } else {
      __result.putBoolean("isInvalidSessionLogout", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ParentalControlFragmentArgs that = (ParentalControlFragmentArgs) object;
    if (arguments.containsKey("isInvalidSessionLogout") != that.arguments.containsKey("isInvalidSessionLogout")) {
      return false;
    }
    if (getIsInvalidSessionLogout() != that.getIsInvalidSessionLogout()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, true gives 31*1+1 = 32 and false gives 31.
    result = 31 * result + (getIsInvalidSessionLogout() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ParentalControlFragmentArgs{"
        + "isInvalidSessionLogout=" + getIsInvalidSessionLogout()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ParentalControlFragmentArgs original) {
      // Copies the entries, so later setter calls on the builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ParentalControlFragmentArgs build() {
      // The private constructor copies the map again, so setter calls made after build don't
      // change the instance it returned.
      ParentalControlFragmentArgs result = new ParentalControlFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsInvalidSessionLogout(boolean isInvalidSessionLogout) {
      this.arguments.put("isInvalidSessionLogout", isInvalidSessionLogout);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsInvalidSessionLogout() {
      return (boolean) arguments.get("isInvalidSessionLogout");
    }
  }
}
