/*
 * Carries the single required integer argument of the self-unlock screen, converting between a
 * Bundle and typed access. fromBundle() reads the value and fails fast when it is absent,
 * toBundle() writes it back, and Builder creates or copies an instance by filling the same
 * string-keyed map. equals, hashCode and toString all read the value through
 * getFragmentToLaunchId().
 */
package com.selvavo.pikapika.ui.authentication;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelfUnlockFragmentArgs implements NavArgs {
  /**
   * This is a raw map keyed by argument name, and its values are boxed, so the getters cast and
   * unbox them.
   */
  private final HashMap arguments = new HashMap();

  private SelfUnlockFragmentArgs() {
  }

  private SelfUnlockFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelfUnlockFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelfUnlockFragmentArgs __result = new SelfUnlockFragmentArgs();
    // The class loader is set before reading so the bundle can unmarshal its contents with this
    // app's classes.
    bundle.setClassLoader(SelfUnlockFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fragmentToLaunchId")) {
      int fragmentToLaunchId;
      fragmentToLaunchId = bundle.getInt("fragmentToLaunchId");
      __result.arguments.put("fragmentToLaunchId", fragmentToLaunchId);
    } else {
      // There is no default value, so a navigation that omits the id fails here instead of
      // yielding 0 later.
      throw new IllegalArgumentException("Required argument \"fragmentToLaunchId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getFragmentToLaunchId() {
    // Every public path to an instance puts this key, so the cast never meets a missing entry.
    // fromBundle either puts it or throws, Builder(int) puts it, and Builder(original) copies it.
    return (int) arguments.get("fragmentToLaunchId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("fragmentToLaunchId")) {
      int fragmentToLaunchId = (int) arguments.get("fragmentToLaunchId");
      __result.putInt("fragmentToLaunchId", fragmentToLaunchId);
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
    SelfUnlockFragmentArgs that = (SelfUnlockFragmentArgs) object;
    if (arguments.containsKey("fragmentToLaunchId") != that.arguments.containsKey("fragmentToLaunchId")) {
      return false;
    }
    if (getFragmentToLaunchId() != that.getFragmentToLaunchId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: id 7 gives 31*1+7 = 38.
    result = 31 * result + getFragmentToLaunchId();
    return result;
  }

  @Override
  public String toString() {
    return "SelfUnlockFragmentArgs{"
        + "fragmentToLaunchId=" + getFragmentToLaunchId()
        + "}";
  }

  public static class Builder {
    /**
     * Builder keeps its own map, and build() copies it into the new args with putAll, so later
     * setter calls on the builder do not change args that were already built.
     */
    private final HashMap arguments = new HashMap();

    public Builder(int fragmentToLaunchId) {
      this.arguments.put("fragmentToLaunchId", fragmentToLaunchId);
    }

    public Builder(SelfUnlockFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelfUnlockFragmentArgs build() {
      SelfUnlockFragmentArgs result = new SelfUnlockFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFragmentToLaunchId(int fragmentToLaunchId) {
      this.arguments.put("fragmentToLaunchId", fragmentToLaunchId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getFragmentToLaunchId() {
      return (int) arguments.get("fragmentToLaunchId");
    }
  }
}
