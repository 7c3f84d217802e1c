/*
 * Offers the navigation actions that lead away from the kid shell screen. Each method returns a
 * new ActionOnlyNavDirections that carries one action id and no arguments.
 */
package com.selvavo.pikapika.ui.launcher.kid;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

public class KidShellFragmentDirections {
  /**
   * Private and empty, so the class is used only through its static methods.
   */
  private KidShellFragmentDirections() {
  }

  public static NavDirections kidShellFragmentToSelfUnlockFragment() {
    return new ActionOnlyNavDirections(R.id.kidShellFragment_to_selfUnlockFragment);
  }

  public static NavDirections kidShellFragmentToHomePermissionFragment() {
    return new ActionOnlyNavDirections(R.id.kidShellFragment_to_homePermissionFragment);
  }
}
