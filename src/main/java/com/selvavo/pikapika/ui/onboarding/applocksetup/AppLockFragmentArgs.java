/*
 * Carries the single boolean navigation argument "authenticateReLogin" for the app-lock screen,
 * held in a private map keyed by argument name. An instance comes either from fromBundle, which
 * reads an incoming Bundle and fills in false when the key is absent, or from Builder, whose map
 * is copied into a new instance by build. toBundle writes the value back out under the same key
 * with the same default. equals, hashCode and toString all read through getAuthenticateReLogin,
 * which unboxes the stored value.
 */
package com.selvavo.pikapika.ui.onboarding.applocksetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AppLockFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private AppLockFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AppLockFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AppLockFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AppLockFragmentArgs __result = new AppLockFragmentArgs();
    // Sets this class's loader on the Bundle before any value is read from it.
    bundle.setClassLoader(AppLockFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("authenticateReLogin")) {
      boolean authenticateReLogin;
      authenticateReLogin = bundle.getBoolean("authenticateReLogin");
      __result.arguments.put("authenticateReLogin", authenticateReLogin);
    } else {
      // An absent key defaults to false, so an instance made here always holds the key and
      // getAuthenticateReLogin has a value to unbox.
      __result.arguments.put("authenticateReLogin", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getAuthenticateReLogin() {
    return (boolean) arguments.get("authenticateReLogin");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("authenticateReLogin")) {
      boolean authenticateReLogin = (boolean) arguments.get("authenticateReLogin");
      __result.putBoolean("authenticateReLogin", authenticateReLogin);
    } else {
      // Writes false when the key is missing, the same default fromBundle uses, so a round trip
      // through a Bundle keeps the value.
      __result.putBoolean("authenticateReLogin", false);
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
    AppLockFragmentArgs that = (AppLockFragmentArgs) object;
    // Key presence is compared before the value, so an instance holding an explicit false is not
    // equal to one with no entry.
    if (arguments.containsKey("authenticateReLogin") != that.arguments.containsKey("authenticateReLogin")) {
      return false;
    }
    if (getAuthenticateReLogin() != that.getAuthenticateReLogin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds 1 for true or 0 for false, giving 32 for true and 31 for false.
    result = 31 * result + (getAuthenticateReLogin() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AppLockFragmentArgs{"
        + "authenticateReLogin=" + getAuthenticateReLogin()
        + "}";
  }

  /**
   * Assembles an instance field by field, and build hands its map to the private constructor,
   * which copies it.
   */
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AppLockFragmentArgs original) {
      // Copies the entries of an existing instance, so its value can be changed without touching
      // the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AppLockFragmentArgs build() {
      AppLockFragmentArgs result = new AppLockFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAuthenticateReLogin(boolean authenticateReLogin) {
      this.arguments.put("authenticateReLogin", authenticateReLogin);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getAuthenticateReLogin() {
      return (boolean) arguments.get("authenticateReLogin");
    }
  }
}
