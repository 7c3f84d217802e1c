/*
 * Lists the navigation actions that leave the self-unlock screen. Actions without arguments return
 * an ActionOnlyNavDirections built from the action id. The three actions that carry arguments each
 * get their own NavDirections class, which holds values in a name-keyed map, exposes chainable
 * setters and turns that map into a Bundle in getArguments(). In those classes, optional boolean
 * arguments fall back to false when unset, both in the Bundle and in their getters, and equals and
 * hashCode also compare the action id.
 */
package com.selvavo.pikapika.ui.authentication;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

import java.util.HashMap;

public class SelfUnlockFragmentDirections {
  private SelfUnlockFragmentDirections() {
  }

  @NonNull
  public static NavDirections selfUnlockFragmentToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.selfUnlockFragment_to_forgotPasswordFragment);
  }

  @NonNull
  public static SelfUnlockFragmentToParentalControlFragment selfUnlockFragmentToParentalControlFragment(
      ) {
    return new SelfUnlockFragmentToParentalControlFragment();
  }

  @NonNull
  public static NavDirections selfUnlockFragmentToPermissionsAccessFragment() {
    return new ActionOnlyNavDirections(R.id.selfUnlockFragment_to_permissionsAccessFragment);
  }

  @NonNull
  public static SelfUnlockFragmentToSubscriptionPlansFragment selfUnlockFragmentToSubscriptionPlansFragment(
      String refCode) {
    return new SelfUnlockFragmentToSubscriptionPlansFragment(refCode);
  }

  @NonNull
  public static NavDirections selfUnlockFragmentToAppLockFragment() {
    return new ActionOnlyNavDirections(R.id.selfUnlockFragment_to_appLockFragment);
  }

  @NonNull
  public static SelfUnlockFragmentToKidProfilingFragment selfUnlockFragmentToKidProfilingFragment(
      int purpose) {
    return new SelfUnlockFragmentToKidProfilingFragment(purpose);
  }

  @NonNull
  public static NavDirections selfUnlockFragmentToAppManagementFragment() {
    return new ActionOnlyNavDirections(R.id.selfUnlockFragment_to_appManagementFragment);
  }

  public static class SelfUnlockFragmentToKidProfilingFragment implements NavDirections {
    /**
     * This map goes from argument name to boxed value, and the only key used here is purpose.
     */
    private final HashMap arguments = new HashMap();

    private SelfUnlockFragmentToKidProfilingFragment(int purpose) {
      this.arguments.put("purpose", purpose);
    }

    @NonNull
    public SelfUnlockFragmentToKidProfilingFragment setPurpose(int purpose) {
      this.arguments.put("purpose", purpose);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This is always true because the constructor puts purpose, so the Bundle always carries it.
      if (arguments.containsKey("purpose")) {
        int purpose = (int) arguments.get("purpose");
        __result.putInt("purpose", purpose);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id is constant for this class, so equals and hashCode mix in the same id for every
      // instance of it.
      return R.id.selfUnlockFragment_to_kidProfilingFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPurpose() {
      // The constructor guarantees the key, so this cast never sees null.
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
      SelfUnlockFragmentToKidProfilingFragment that = (SelfUnlockFragmentToKidProfilingFragment) object;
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
      // Example: purpose 2 gives 31*1+2 = 33, and the result is then 31*33 plus the action id.
      result = 31 * result + getPurpose();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SelfUnlockFragmentToKidProfilingFragment(actionId=" + getActionId() + "){"
          + "purpose=" + getPurpose()
          + "}";
    }
  }

  public static class SelfUnlockFragmentToSubscriptionPlansFragment implements NavDirections {
    /**
     * The keys are couponOnlyUser, hidePaidPlans and refCode, and only refCode is put at
     * construction.
     */
    private final HashMap arguments = new HashMap();

    private SelfUnlockFragmentToSubscriptionPlansFragment(String refCode) {
      this.arguments.put("refCode", refCode);
    }

    @NonNull
    public SelfUnlockFragmentToSubscriptionPlansFragment setCouponOnlyUser(boolean couponOnlyUser) {
      this.arguments.put("couponOnlyUser", couponOnlyUser);
      return this;
    }

    @NonNull
    public SelfUnlockFragmentToSubscriptionPlansFragment setHidePaidPlans(boolean hidePaidPlans) {
      this.arguments.put("hidePaidPlans", hidePaidPlans);
      return this;
    }

    @NonNull
    public SelfUnlockFragmentToSubscriptionPlansFragment setRefCode(String refCode) {
      this.arguments.put("refCode", refCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset booleans are written as false, so the destination always finds both keys.
      if (arguments.containsKey("couponOnlyUser")) {
        boolean couponOnlyUser = (boolean) arguments.get("couponOnlyUser");
        __result.putBoolean("couponOnlyUser", couponOnlyUser);
      } else {
        __result.putBoolean("couponOnlyUser", false);
      }
      if (arguments.containsKey("hidePaidPlans")) {
        boolean hidePaidPlans = (boolean) arguments.get("hidePaidPlans");
        __result.putBoolean("hidePaidPlans", hidePaidPlans);
      } else {
        __result.putBoolean("hidePaidPlans", false);
      }
      // refCode is present from the constructor, so this branch always runs, even when the value
      // is null.
      if (arguments.containsKey("refCode")) {
        String refCode = (String) arguments.get("refCode");
        __result.putString("refCode", refCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.selfUnlockFragment_to_subscriptionPlansFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getCouponOnlyUser() {
      // This short-circuits to false when the key is absent, which matches the false that
      // getArguments writes.
      return arguments.containsKey("couponOnlyUser") && (boolean) arguments.get("couponOnlyUser");
    }

    @SuppressWarnings("unchecked")
    public boolean getHidePaidPlans() {
      return arguments.containsKey("hidePaidPlans") && (boolean) arguments.get("hidePaidPlans");
    }

    @SuppressWarnings("unchecked")
    public String getRefCode() {
      return (String) arguments.get("refCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SelfUnlockFragmentToSubscriptionPlansFragment that = (SelfUnlockFragmentToSubscriptionPlansFragment) object;
      // Presence is compared before value. An instance with couponOnlyUser explicitly set to false
      // therefore differs from one where it was never set, even though both produce the same
      // Bundle.
      if (arguments.containsKey("couponOnlyUser") != that.arguments.containsKey("couponOnlyUser")) {
        return false;
      }
      if (getCouponOnlyUser() != that.getCouponOnlyUser()) {
        return false;
      }
      if (arguments.containsKey("hidePaidPlans") != that.arguments.containsKey("hidePaidPlans")) {
        return false;
      }
      if (getHidePaidPlans() != that.getHidePaidPlans()) {
        return false;
      }
      if (arguments.containsKey("refCode") != that.arguments.containsKey("refCode")) {
        return false;
      }
      // This is a null-aware comparison: two null refCodes are equal, and a null never equals a
      // non-null.
      if (getRefCode() != null ? !getRefCode().equals(that.getRefCode()) : that.getRefCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: both flags unset and refCode null give 31, then 961, then 29791, and the result
      // is 31*29791 plus the action id.
      int result = 1;
      // Booleans count as 1 or 0, and a null refCode counts as 0. Presence is not hashed, so two
      // instances that equals tells apart by presence alone hash the same, which the hashCode
      // contract allows.
      result = 31 * result + (getCouponOnlyUser() ? 1 : 0);
      result = 31 * result + (getHidePaidPlans() ? 1 : 0);
      result = 31 * result + (getRefCode() != null ? getRefCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SelfUnlockFragmentToSubscriptionPlansFragment(actionId=" + getActionId() + "){"
          + "couponOnlyUser=" + getCouponOnlyUser()
          + ", hidePaidPlans=" + getHidePaidPlans()
          + ", refCode=" + getRefCode()
          + "}";
    }
  }

  public static class SelfUnlockFragmentToParentalControlFragment implements NavDirections {
    /**
     * The map starts empty, and its single optional key is isInvalidSessionLogout.
     */
    private final HashMap arguments = new HashMap();

    private SelfUnlockFragmentToParentalControlFragment() {
    }

    @NonNull
    public SelfUnlockFragmentToParentalControlFragment setIsInvalidSessionLogout(
        boolean isInvalidSessionLogout) {
      this.arguments.put("isInvalidSessionLogout", isInvalidSessionLogout);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the flag is unset, false is sent, so the receiver always finds the key.
      if (arguments.containsKey("isInvalidSessionLogout")) {
        boolean isInvalidSessionLogout = (boolean) arguments.get("isInvalidSessionLogout");
        __result.putBoolean("isInvalidSessionLogout", isInvalidSessionLogout);
      } else {
        __result.putBoolean("isInvalidSessionLogout", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.selfUnlockFragment_to_parentalControlFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsInvalidSessionLogout() {
      return arguments.containsKey("isInvalidSessionLogout") && (boolean) arguments.get("isInvalidSessionLogout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SelfUnlockFragmentToParentalControlFragment that = (SelfUnlockFragmentToParentalControlFragment) object;
      // As with the other actions, an explicit false and an unset flag are not equal here,
      // although their Bundles match.
      if (arguments.containsKey("isInvalidSessionLogout") != that.arguments.containsKey("isInvalidSessionLogout")) {
        return false;
      }
      if (getIsInvalidSessionLogout() != that.getIsInvalidSessionLogout()) {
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
      // Example: an unset or false flag gives 31*1+0 = 31, and the result is then 31*31 plus the
      // action id.
      result = 31 * result + (getIsInvalidSessionLogout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SelfUnlockFragmentToParentalControlFragment(actionId=" + getActionId() + "){"
          + "isInvalidSessionLogout=" + getIsInvalidSessionLogout()
          + "}";
    }
  }
}
