/*
 * Supplies the two navigation actions out of the kid profiling screen. The action to app
 * management carries only its action id. The action to the app-lock screen returns a
 * KidProfilingFragmentToAppLockFragment, whose optional authenticateReLogin flag is set through a
 * chained setter and packed into a Bundle by getArguments. That Bundle uses the same key and the
 * same false default that AppLockFragmentArgs.fromBundle reads on the receiving screen.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

import java.util.HashMap;

public class KidProfilingFragmentDirections {
  private KidProfilingFragmentDirections() {
  }

  @NonNull
  public static KidProfilingFragmentToAppLockFragment kidProfilingFragmentToAppLockFragment() {
    return new KidProfilingFragmentToAppLockFragment();
  }

  @NonNull
  public static NavDirections kidProfilingFragmentToAppManagementFragment() {
    return new ActionOnlyNavDirections(R.id.kidProfilingFragment_to_appManagementFragment);
  }

  /**
   * Holds the optional arguments of this action in a map, while the action id is fixed by
   * getActionId and not stored.
   */
  public static class KidProfilingFragmentToAppLockFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private KidProfilingFragmentToAppLockFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public KidProfilingFragmentToAppLockFragment setAuthenticateReLogin(boolean authenticateReLogin) {
      this.arguments.put("authenticateReLogin", authenticateReLogin);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("authenticateReLogin")) {
        boolean authenticateReLogin = (boolean) arguments.get("authenticateReLogin");
        __result.putBoolean("authenticateReLogin", authenticateReLogin);
      } else {
        // When no flag was set, false is still written, so the destination always receives an
        // explicit value.
        __result.putBoolean("authenticateReLogin", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.kidProfilingFragment_to_appLockFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getAuthenticateReLogin() {
      // Checking the key first returns false for an unset flag instead of unboxing a missing
      // value.
      return arguments.containsKey("authenticateReLogin") && (boolean) arguments.get("authenticateReLogin");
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
      KidProfilingFragmentToAppLockFragment that = (KidProfilingFragmentToAppLockFragment) object;
      // An unset flag and an explicit false count as different here, even though both read as
      // false through the getter.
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
      result = 31 * result + (getAuthenticateReLogin() ? 1 : 0);
      // Mixes in the action id after the flag; with the flag true this gives (31 * 1 + 1) * 31 +
      // actionId = 992 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "KidProfilingFragmentToAppLockFragment(actionId=" + getActionId() + "){"
          + "authenticateReLogin=" + getAuthenticateReLogin()
          + "}";
    }
  }
}
