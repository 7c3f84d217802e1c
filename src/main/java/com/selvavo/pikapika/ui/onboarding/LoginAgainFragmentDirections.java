/*
 * Builds navigation actions that leave the login-again screen: one to the subscription plans
 * screen and one to the login screen. Each static factory returns an action object that keeps its
 * arguments in a private map. Chained setters fill that map, and getArguments copies it into a
 * Bundle, putting defaults in for keys that were never set. getActionId ties each object to a
 * resource id, and equals and hashCode combine the stored arguments with that id.
 */
package com.selvavo.pikapika.ui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

import java.util.HashMap;

public class LoginAgainFragmentDirections {
  private LoginAgainFragmentDirections() {
  }

  /**
   * refCode is required at creation and is stored even when it is null, because the constructor
   * always puts it. Both boolean arguments are optional.
   */
  public static LoginAgainFragmentToSubscriptionPlansFragment loginAgainFragmentToSubscriptionPlansFragment(
      String refCode) {
    return new LoginAgainFragmentToSubscriptionPlansFragment(refCode);
  }

  public static LoginAgainFragmentToLoginFragment loginAgainFragmentToLoginFragment() {
    return new LoginAgainFragmentToLoginFragment();
  }

  public static class LoginAgainFragmentToSubscriptionPlansFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. A key exists only after its setter or the constructor has
     * put it, and getArguments and equals both test that presence.
     */
    private final HashMap arguments = new HashMap();

    private LoginAgainFragmentToSubscriptionPlansFragment(String refCode) {
      this.arguments.put("refCode", refCode);
    }

    @NonNull
    public LoginAgainFragmentToSubscriptionPlansFragment setCouponOnlyUser(boolean couponOnlyUser) {
      this.arguments.put("couponOnlyUser", couponOnlyUser);
      return this;
    }

    @NonNull
    public LoginAgainFragmentToSubscriptionPlansFragment setHidePaidPlans(boolean hidePaidPlans) {
      this.arguments.put("hidePaidPlans", hidePaidPlans);
      return this;
    }

    @NonNull
    public LoginAgainFragmentToSubscriptionPlansFragment setRefCode(String refCode) {
      this.arguments.put("refCode", refCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset flags become false in the Bundle, so both booleans are always present. For example,
      // if only setHidePaidPlans(true) was called, the Bundle holds couponOnlyUser=false and
      // hidePaidPlans=true.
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
      // The constructor always puts refCode, so this branch always runs. A null value is written
      // to the Bundle as a null string.
      if (arguments.containsKey("refCode")) {
        String refCode = (String) arguments.get("refCode");
        __result.putString("refCode", refCode);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getCouponOnlyUser() {
      // The containsKey guard stops an absent entry from being unboxed as null. An unset flag
      // reads as false, which matches the default in getArguments.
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
    public int getActionId() {
      return R.id.loginAgainFragment_to_subscriptionPlansFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LoginAgainFragmentToSubscriptionPlansFragment that = (LoginAgainFragmentToSubscriptionPlansFragment) object;
      // Key presence is compared before the value. An action where couponOnlyUser was explicitly
      // set to false is therefore not equal to one where it was never set, even though both
      // getters return false.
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
      // Null-aware comparison: two null refCodes match, but a null and a non-null one do not.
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
      // Values are combined with the usual multiplier of 31, and key presence is left out. With
      // refCode null and both flags false, the result goes 1, 31, 961, 29791, and then 923521 plus
      // the action id.
      result = 31 * result + (getCouponOnlyUser() ? 1 : 0);
      result = 31 * result + (getHidePaidPlans() ? 1 : 0);
      result = 31 * result + (getRefCode() != null ? getRefCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LoginAgainFragmentToSubscriptionPlansFragment(actionId=" + getActionId() + "){"
          + "couponOnlyUser=" + getCouponOnlyUser()
          + ", hidePaidPlans=" + getHidePaidPlans()
          + ", refCode=" + getRefCode()
          + "}";
    }
  }

  /**
   * This action has no required arguments, so its factory takes none. emailId and enableBack both
   * fall back to defaults in getArguments.
   */
  public static class LoginAgainFragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private LoginAgainFragmentToLoginFragment() {
    }

    @NonNull
    public LoginAgainFragmentToLoginFragment setEmailId(@NonNull String emailId) {
      // The @NonNull annotation does not block null at run time, so this check enforces it. As a
      // result, emailId can be absent from the map but never stored as null.
      if (emailId == null) {
        throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("emailId", emailId);
      return this;
    }

    @NonNull
    public LoginAgainFragmentToLoginFragment setEnableBack(boolean enableBack) {
      this.arguments.put("enableBack", enableBack);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("emailId")) {
        String emailId = (String) arguments.get("emailId");
        __result.putString("emailId", emailId);
      } else {
        // When emailId was never set, the Bundle still gets the literal "zzz" rather than leaving
        // the key out, so the destination always finds a string.
        __result.putString("emailId", "zzz");
      }
      if (arguments.containsKey("enableBack")) {
        boolean enableBack = (boolean) arguments.get("enableBack");
        __result.putBoolean("enableBack", enableBack);
      } else {
        __result.putBoolean("enableBack", false);
      }
      return __result;
    }

    /**
     * Reads only the map, so it returns null when emailId is unset, even though getArguments would
     * supply the literal default.
     */
    @SuppressWarnings("unchecked")
    public String getEmailId() {
      return (String) arguments.get("emailId");
    }

    @SuppressWarnings("unchecked")
    public boolean getEnableBack() {
      return arguments.containsKey("enableBack") && (boolean) arguments.get("enableBack");
    }

    @Override
    public int getActionId() {
      return R.id.loginAgainFragment_to_loginFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LoginAgainFragmentToLoginFragment that = (LoginAgainFragmentToLoginFragment) object;
      // Presence and value are checked in turn, as in the other action. Here emailId may be
      // missing from the map, so the presence test can separate otherwise matching actions.
      if (arguments.containsKey("emailId") != that.arguments.containsKey("emailId")) {
        return false;
      }
      if (getEmailId() != null ? !getEmailId().equals(that.getEmailId()) : that.getEmailId() != null) {
        return false;
      }
      if (arguments.containsKey("enableBack") != that.arguments.containsKey("enableBack")) {
        return false;
      }
      if (getEnableBack() != that.getEnableBack()) {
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
      result = 31 * result + (getEmailId() != null ? getEmailId().hashCode() : 0);
      result = 31 * result + (getEnableBack() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LoginAgainFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "emailId=" + getEmailId()
          + ", enableBack=" + getEnableBack()
          + "}";
    }
  }
}
