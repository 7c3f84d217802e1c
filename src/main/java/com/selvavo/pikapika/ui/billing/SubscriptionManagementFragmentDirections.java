/*
 * Describes the navigation action from subscription management to subscription plans. The static
 * method takes the required refCode and returns an action whose chained setters fill a map keyed
 * by argument name. getArguments turns that map into a Bundle under the same keys, and getActionId
 * names the action resource. equals and hashCode combine the argument values with the action id.
 */
package com.selvavo.pikapika.ui.billing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

import java.util.HashMap;

public class SubscriptionManagementFragmentDirections {
  private SubscriptionManagementFragmentDirections() {
  }

  public static SubscriptionManagementFragmentToSubscriptionPlansFragment subscriptionManagementFragmentToSubscriptionPlansFragment(
      @NonNull String refCode) {
    return new SubscriptionManagementFragmentToSubscriptionPlansFragment(refCode);
  }

  public static class SubscriptionManagementFragmentToSubscriptionPlansFragment implements NavDirections {
    /**
     * Maps each argument name to its boxed value. A key exists only once its value is set, which
     * lets an unset flag be told apart from one set to false.
     */
    private final HashMap arguments = new HashMap();

    private SubscriptionManagementFragmentToSubscriptionPlansFragment(@NonNull String refCode) {
      this.arguments.put("refCode", refCode);
    }

    public SubscriptionManagementFragmentToSubscriptionPlansFragment setCouponOnlyUser(
        boolean couponOnlyUser) {
      this.arguments.put("couponOnlyUser", Boolean.valueOf(couponOnlyUser));
      return this;
    }

    public SubscriptionManagementFragmentToSubscriptionPlansFragment setHidePaidPlans(
        boolean hidePaidPlans) {
      this.arguments.put("hidePaidPlans", Boolean.valueOf(hidePaidPlans));
      return this;
    }

    public SubscriptionManagementFragmentToSubscriptionPlansFragment setRefCode(
        @NonNull String refCode) {
      this.arguments.put("refCode", refCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unset flags are written as false, so the receiving screen always finds both. For example,
      // an action built with only refCode "A1" yields couponOnlyUser=false, hidePaidPlans=false
      // and refCode="A1".
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("couponOnlyUser")) {
        boolean couponOnlyUser = (boolean) arguments.get("couponOnlyUser");
        __outBundle.putBoolean("couponOnlyUser", couponOnlyUser);
      } else {
        __outBundle.putBoolean("couponOnlyUser", false);
      }
      if (arguments.containsKey("hidePaidPlans")) {
        boolean hidePaidPlans = (boolean) arguments.get("hidePaidPlans");
        __outBundle.putBoolean("hidePaidPlans", hidePaidPlans);
      } else {
        __outBundle.putBoolean("hidePaidPlans", false);
      }
      // The constructor always stores refCode, so this key is always present. A null passed to
      // setRefCode would still be written as a null string.
      if (arguments.containsKey("refCode")) {
        String refCode = (String) arguments.get("refCode");
        __outBundle.putString("refCode", refCode);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getCouponOnlyUser() {
      // Returns false when the flag was never set, which matches the default that getArguments
      // writes.
      return arguments.containsKey("couponOnlyUser") && (boolean) arguments.get("couponOnlyUser");
    }

    @SuppressWarnings("unchecked")
    public boolean getHidePaidPlans() {
      return arguments.containsKey("hidePaidPlans") && (boolean) arguments.get("hidePaidPlans");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      SubscriptionManagementFragmentToSubscriptionPlansFragment that = (SubscriptionManagementFragmentToSubscriptionPlansFragment) object;
      // Key presence is compared before the values, so an unset flag and a flag set to false make
      // equals return false, even though both getters read false. hashCode uses only the values,
      // so the two still hash alike.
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
      int result = 1;
      result = 31 * result + (getCouponOnlyUser() ? 1 : 0);
      result = 31 * result + (getHidePaidPlans() ? 1 : 0);
      result = 31 * result + (getRefCode() != null ? getRefCode().hashCode() : 0);
      // With couponOnlyUser true, hidePaidPlans false and a null refCode, result goes 1, 32, 992,
      // 30752 before the action id is folded in.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SubscriptionManagementFragmentToSubscriptionPlansFragment(actionId=" + getActionId() + "){"
          + "couponOnlyUser=" + getCouponOnlyUser()
          + ", hidePaidPlans=" + getHidePaidPlans()
          + ", refCode=" + getRefCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.subscriptionManagementFragment_to_subscriptionPlansFragment;
    }
  }
}
