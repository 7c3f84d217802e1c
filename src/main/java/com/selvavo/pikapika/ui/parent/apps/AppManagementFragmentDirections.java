/*
 * Supplies the navigation action from the app-management screen to the home-permission screen,
 * carrying only the action id and no arguments.
 */
package com.selvavo.pikapika.ui.parent.apps;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

public class AppManagementFragmentDirections {
  private AppManagementFragmentDirections() {
  }

  @NonNull
  public static NavDirections appManagementFragmentToHomePermissionFragment() {
    return new ActionOnlyNavDirections(R.id.appManagementFragment_to_homePermissionFragment);
  }
}
