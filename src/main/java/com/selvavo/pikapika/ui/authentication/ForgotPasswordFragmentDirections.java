/*
 * Offers the one navigation action out of the forgot-password screen, to app management, as an
 * argument-free NavDirections that wraps its action id.
 */
package com.selvavo.pikapika.ui.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

public class ForgotPasswordFragmentDirections {
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections forgotPasswordFragmentToAppManagementFragment() {
    return new ActionOnlyNavDirections(R.id.forgotPasswordFragment_to_appManagementFragment);
  }
}
