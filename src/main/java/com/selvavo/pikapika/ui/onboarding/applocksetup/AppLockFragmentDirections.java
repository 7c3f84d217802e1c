/*
 * Supplies the two navigation actions out of the app-lock screen, one to the forgot-password
 * screen and one to profile selection. Each is a NavDirections that carries only an action id and
 * no arguments.
 */
package com.selvavo.pikapika.ui.onboarding.applocksetup;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

public class AppLockFragmentDirections {
  private AppLockFragmentDirections() {
  }

  @NonNull
  public static NavDirections appLockFragmentToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.appLockFragment_to_forgotPasswordFragment);
  }

  @NonNull
  public static NavDirections appLockFragmentToProfileSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.appLockFragment_to_profileSelectionFragment);
  }
}
