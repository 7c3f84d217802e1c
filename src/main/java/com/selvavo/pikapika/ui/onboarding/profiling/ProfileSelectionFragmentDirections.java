/*
 * Builds the navigation actions that lead away from the profile selection screen. The app
 * management route carries no arguments and comes back as an ActionOnlyNavDirections. The kid
 * profiling route carries a required int purpose, and the app lock route carries one optional
 * boolean. Each class with arguments keeps them in a private map, changes them through chainable
 * setters, and copies them into a new Bundle on every getArguments call. Equality and hashing
 * cover the arguments and the action id.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

import java.util.HashMap;

public class ProfileSelectionFragmentDirections {
  private ProfileSelectionFragmentDirections() {
  }

  @NonNull
  public static ProfileSelectionFragmentToKidProfilingFragment profileSelectionFragmentToKidProfilingFragment(
      int purpose) {
    return new ProfileSelectionFragmentToKidProfilingFragment(purpose);
  }

  @NonNull
  public static ProfileSelectionFragmentToAppLockFragment profileSelectionFragmentToAppLockFragment(
      ) {
    // Takes no arguments; authenticateReLogin reads false until setAuthenticateReLogin is called
    // on the returned object.
    return new ProfileSelectionFragmentToAppLockFragment();
  }

  @NonNull
  public static NavDirections profileSelectionFragmentToAppManagementFragment() {
    // Carries only the action id, with no arguments.
    return new ActionOnlyNavDirections(R.id.profileSelectionFragment_to_appManagementFragment);
  }

  public static class ProfileSelectionFragmentToKidProfilingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ProfileSelectionFragmentToKidProfilingFragment(int purpose) {
      // purpose is always stored here, so getPurpose never unboxes a missing value.
      this.arguments.put("purpose", purpose);
    }

    @NonNull
    public ProfileSelectionFragmentToKidProfilingFragment setPurpose(int purpose) {
      this.arguments.put("purpose", purpose);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, because the constructor stored purpose.
      if (arguments.containsKey("purpose")) {
        int purpose = (int) arguments.get("purpose");
        __result.putInt("purpose", purpose);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.profileSelectionFragment_to_kidProfilingFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPurpose() {
      return (int) arguments.get("purpose");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileSelectionFragmentToKidProfilingFragment that = (ProfileSelectionFragmentToKidProfilingFragment) object;
      if (arguments.containsKey("purpose") != that.arguments.containsKey("purpose")) {
        return false;
      }
      if (getPurpose() != that.getPurpose()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, purpose 3 gives 31 * (31 + 3) = 1054, and the action id is added after that.
      result = 31 * result + getPurpose();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ProfileSelectionFragmentToKidProfilingFragment(actionId=" + getActionId() + "){"
          + "purpose=" + getPurpose()
          + "}";
    }
  }

  public static class ProfileSelectionFragmentToAppLockFragment implements NavDirections {
    /**
     * Starts empty, because the constructor puts nothing in it.
     */
    private final HashMap arguments = new HashMap();

    private ProfileSelectionFragmentToAppLockFragment() {
    }

    @NonNull
    public ProfileSelectionFragmentToAppLockFragment setAuthenticateReLogin(
        boolean authenticateReLogin) {
      // Makes the key present, which changes how equals treats this object, and returns this for
      // chaining.
      this.arguments.put("authenticateReLogin", authenticateReLogin);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the flag was never set, false is written, so the destination always finds
      // "authenticateReLogin" in the Bundle.
      if (arguments.containsKey("authenticateReLogin")) {
        boolean authenticateReLogin = (boolean) arguments.get("authenticateReLogin");
        __result.putBoolean("authenticateReLogin", authenticateReLogin);
      } else {
        __result.putBoolean("authenticateReLogin", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.profileSelectionFragment_to_appLockFragment;
    }

    /**
     * Reads false unless setAuthenticateReLogin was called, as getArguments reports.
     */
    @SuppressWarnings("unchecked")
    public boolean getAuthenticateReLogin() {
      return arguments.containsKey("authenticateReLogin") && (boolean) arguments.get("authenticateReLogin");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProfileSelectionFragmentToAppLockFragment that = (ProfileSelectionFragmentToAppLockFragment) object;
      // An object whose flag was set explicitly to false is not equal to one where it was never
      // set, even though both read false.
      if (arguments.containsKey("authenticateReLogin") != that.arguments.containsKey("authenticateReLogin")) {
        return false;
      }
      if (getAuthenticateReLogin() != that.getAuthenticateReLogin()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // true adds 1 and false adds 0 before the action id is folded in.
      result = 31 * result + (getAuthenticateReLogin() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ProfileSelectionFragmentToAppLockFragment(actionId=" + getActionId() + "){"
          + "authenticateReLogin=" + getAuthenticateReLogin()
          + "}";
    }
  }
}
