/*
 * Offers one static factory per navigation action leaving the parental control screen, each
 * returning a NavDirections that pairs a fixed R.id action id with the destination's arguments.
 * Actions without arguments use ActionOnlyNavDirections. The subscription plans, self unlock and
 * report card actions have their own classes, which keep arguments in a map, expose chainable
 * setters and write the values into a Bundle in getArguments. Required arguments come through the
 * factory method and are stored at construction, while optional ones are stored only once their
 * setter is called. equals and hashCode take the action id into account along with the arguments.
 */
package com.selvavo.pikapika.ui.parent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

import java.util.HashMap;

public class ParentalControlFragmentDirections {
  private ParentalControlFragmentDirections() {
  }

  /**
   * refCode is the only argument required up front. couponOnlyUser and hidePaidPlans stay unset
   * until their setters are called, and getArguments writes them as false until then.
   */
  @NonNull
  public static ParentalControlFragmentToSubscriptionPlansFragment parentalControlFragmentToSubscriptionPlansFragment(
      String refCode) {
    return new ParentalControlFragmentToSubscriptionPlansFragment(refCode);
  }

  /**
   * No arguments travel with this action, so the fixed action id is all the navigation carries.
   */
  @NonNull
  public static NavDirections parentalControlFragmentToAppManagementFragment() {
    return new ActionOnlyNavDirections(R.id.parentalControlFragment_to_appManagementFragment);
  }

  @NonNull
  public static ParentalControlFragmentToSelfUnlockFragment parentalControlFragmentToSelfUnlockFragment(
      int fragmentToLaunchId) {
    return new ParentalControlFragmentToSelfUnlockFragment(fragmentToLaunchId);
  }

  @NonNull
  public static NavDirections parentalControlFragmentToPermissionsAccessFragment() {
    return new ActionOnlyNavDirections(R.id.parentalControlFragment_to_permissionsAccessFragment);
  }

  @NonNull
  public static NavDirections parentalControlFragmentToProfileSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.parentalControlFragment_to_profileSelectionFragment);
  }

  @NonNull
  public static NavDirections parentalControlFragmentToSubscriptionManagementFragment() {
    return new ActionOnlyNavDirections(R.id.parentalControlFragment_to_subscriptionManagementFragment);
  }

  @NonNull
  public static ParentalControlFragmentToReportCardFragment parentalControlFragmentToReportCardFragment(
      int childAge) {
    return new ParentalControlFragmentToReportCardFragment(childAge);
  }

  /**
   * Holds refCode from construction and the two optional flags once they are set. Each setter
   * returns this, so calls can be chained before the directions are used to navigate.
   */
  public static class ParentalControlFragmentToSubscriptionPlansFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ParentalControlFragmentToSubscriptionPlansFragment(String refCode) {
      // The value is stored even when it is null, so the refCode key is always present and
      // getArguments passes a null on through putString.
      this.arguments.put("refCode", refCode);
    }

    @NonNull
    public ParentalControlFragmentToSubscriptionPlansFragment setCouponOnlyUser(
        boolean couponOnlyUser) {
      this.arguments.put("couponOnlyUser", couponOnlyUser);
      return this;
    }

    @NonNull
    public ParentalControlFragmentToSubscriptionPlansFragment setHidePaidPlans(
        boolean hidePaidPlans) {
      this.arguments.put("hidePaidPlans", hidePaidPlans);
      return this;
    }

    @NonNull
    public ParentalControlFragmentToSubscriptionPlansFragment setRefCode(String refCode) {
      this.arguments.put("refCode", refCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // An absent flag is written as false rather than left out, so the destination always
      // receives both booleans. refCode is written whenever its key exists, and the constructor
      // guarantees that it does.
      Bundle __result = new Bundle();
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
      if (arguments.containsKey("refCode")) {
        String refCode = (String) arguments.get("refCode");
        __result.putString("refCode", refCode);
      }
      return __result;
    }

    /**
     * Reads false unless setCouponOnlyUser was called, as getArguments reports.
     */
    @SuppressWarnings("unchecked")
    public boolean getCouponOnlyUser() {
      return arguments.containsKey("couponOnlyUser") && (boolean) arguments.get("couponOnlyUser");
    }

    @SuppressWarnings("unchecked")
    public boolean getHidePaidPlans() {
      // As with the coupon flag, the containsKey check makes an unset flag read as false instead
      // of unboxing a null.
      return arguments.containsKey("hidePaidPlans") && (boolean) arguments.get("hidePaidPlans");
    }

    @SuppressWarnings("unchecked")
    public String getRefCode() {
      // Returns null if null was passed to the constructor or to setRefCode; equals and hashCode
      // handle that case.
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
      ParentalControlFragmentToSubscriptionPlansFragment that = (ParentalControlFragmentToSubscriptionPlansFragment) object;
      // Presence is compared before the value. An instance with the flag explicitly set to false
      // is therefore unequal to one where it was never set, even though both read false.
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
      // Null-aware comparison: two null refCodes are equal, while a null and a non-null one are
      // not.
      if (getRefCode() != null ? !getRefCode().equals(that.getRefCode()) : that.getRefCode() != null) {
        return false;
      }
      // The action ids are constants, so this comparison can only differ if the two objects are of
      // different classes, which the class check has already ruled out.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the fields in a fixed order with multiplier 31. With both flags false and refCode
      // null, the first three steps give 31, 961 and 29791, and the last step is 31*29791 = 923521
      // plus the action id.
      int result = 1;
      result = 31 * result + (getCouponOnlyUser() ? 1 : 0);
      result = 31 * result + (getHidePaidPlans() ? 1 : 0);
      result = 31 * result + (getRefCode() != null ? getRefCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so a flag that was never set prints as false, the same value
      // getArguments sends.
      return "ParentalControlFragmentToSubscriptionPlansFragment(actionId=" + getActionId() + "){"
          + "couponOnlyUser=" + getCouponOnlyUser()
          + ", hidePaidPlans=" + getHidePaidPlans()
          + ", refCode=" + getRefCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.parentalControlFragment_to_subscriptionPlansFragment;
    }
  }

  /**
   * Carries one int argument, which is set at construction and can be replaced through
   * setFragmentToLaunchId.
   */
  public static class ParentalControlFragmentToSelfUnlockFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ParentalControlFragmentToSelfUnlockFragment(int fragmentToLaunchId) {
      this.arguments.put("fragmentToLaunchId", fragmentToLaunchId);
    }

    @NonNull
    public ParentalControlFragmentToSelfUnlockFragment setFragmentToLaunchId(int fragmentToLaunchId) {
      this.arguments.put("fragmentToLaunchId", fragmentToLaunchId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the int is always written to the bundle.
      if (arguments.containsKey("fragmentToLaunchId")) {
        int fragmentToLaunchId = (int) arguments.get("fragmentToLaunchId");
        __result.putInt("fragmentToLaunchId", fragmentToLaunchId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFragmentToLaunchId() {
      // Unboxes the Integer that the constructor put in place.
      return (int) arguments.get("fragmentToLaunchId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ParentalControlFragmentToSelfUnlockFragment that = (ParentalControlFragmentToSelfUnlockFragment) object;
      if (arguments.containsKey("fragmentToLaunchId") != that.arguments.containsKey("fragmentToLaunchId")) {
        return false;
      }
      if (getFragmentToLaunchId() != that.getFragmentToLaunchId()) {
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
      // For fragmentToLaunchId 7, the first step gives 31*1+7 = 38, and the result is 31*38 = 1178
      // plus the action id.
      result = 31 * result + getFragmentToLaunchId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ParentalControlFragmentToSelfUnlockFragment(actionId=" + getActionId() + "){"
          + "fragmentToLaunchId=" + getFragmentToLaunchId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.parentalControlFragment_to_selfUnlockFragment;
    }
  }

  /**
   * Built the same way as the self unlock directions, but carries childAge and navigates to the
   * report card screen.
   */
  public static class ParentalControlFragmentToReportCardFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ParentalControlFragmentToReportCardFragment(int childAge) {
      this.arguments.put("childAge", childAge);
    }

    @NonNull
    public ParentalControlFragmentToReportCardFragment setChildAge(int childAge) {
      this.arguments.put("childAge", childAge);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("childAge")) {
        // The constructor always stores childAge, so this branch is the one taken.
        int childAge = (int) arguments.get("childAge");
        __result.putInt("childAge", childAge);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getChildAge() {
      return (int) arguments.get("childAge");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ParentalControlFragmentToReportCardFragment that = (ParentalControlFragmentToReportCardFragment) object;
      if (arguments.containsKey("childAge") != that.arguments.containsKey("childAge")) {
        return false;
      }
      if (getChildAge() != that.getChildAge()) {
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
      // With childAge 5, the first step gives 31*1+5 = 36, and the result is 31*36 = 1116 plus the
      // action id.
      result = 31 * result + getChildAge();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ParentalControlFragmentToReportCardFragment(actionId=" + getActionId() + "){"
          + "childAge=" + getChildAge()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.parentalControlFragment_to_reportCardFragment;
    }
  }
}
