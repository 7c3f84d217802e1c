/*
 * Builds the navigation actions that lead away from the login screen. Each one is a NavDirections
 * pairing a resource action id with an argument Bundle for a NavController to follow. An action
 * without arguments comes back as an ActionOnlyNavDirections. An action with arguments returns a
 * nested class that keeps its values in a private map, lets callers change them through chainable
 * setters, and copies them into a new Bundle on every getArguments call. The three
 * subscription-plan classes use the same keys and defaults and differ only in their action id.
 * Their equality and hashing cover both the stored arguments and the action id.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

import java.util.HashMap;

public class LoginFragmentDirections {
  /**
   * Private so that no instance is ever made; callers use only the static factory methods, and the
   * class holds no state.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections loginFragmentToProfileSelectionFragment() {
    // This action carries only its id, with no arguments, so the destination receives no values
    // from this route.
    return new ActionOnlyNavDirections(R.id.loginFragment_to_profileSelectionFragment);
  }

  @NonNull
  public static LoginFragmentToKidProfilingFragment loginFragmentToKidProfilingFragment(int purpose) {
    // purpose is required here and is stored by the constructor, so getPurpose and getArguments
    // always find it on the returned object.
    return new LoginFragmentToKidProfilingFragment(purpose);
  }

  @NonNull
  public static LoginFragmentToSubscriptionPlansFragment loginFragmentToSubscriptionPlansFragment(
      @NonNull String refCode) {
    // refCode is the only required value; couponOnlyUser and hidePaidPlans stay unset, and so read
    // as false, unless their setters are called on the returned object before it is passed to
    // navigate.
    return new LoginFragmentToSubscriptionPlansFragment(refCode);
  }

  @NonNull
  public static LoginFragmentToSubscriptionPlansFragmentPop loginFragmentToSubscriptionPlansFragmentPop(
      @NonNull String refCode) {
    // Takes the same arguments as loginFragmentToSubscriptionPlansFragment; only the action id the
    // returned object reports is different.
    return new LoginFragmentToSubscriptionPlansFragmentPop(refCode);
  }

  @NonNull
  public static LoginFragmentToSubscriptionPlansFragmentGuest loginFragmentToSubscriptionPlansFragmentGuest(
      @NonNull String refCode) {
    // Takes the same arguments as the other two subscription-plan factories but reports its own
    // action id.
    return new LoginFragmentToSubscriptionPlansFragmentGuest(refCode);
  }

  /**
   * Carries one int argument, purpose, to the kid profiling destination.
   */
  public static class LoginFragmentToKidProfilingFragment implements NavDirections {
    /**
     * Keeps each argument boxed under its Bundle key. A key exists only after a put, which is how
     * the accessors and equals tell a value that was set apart from a default.
     */
    private final HashMap arguments = new HashMap();

    private LoginFragmentToKidProfilingFragment(int purpose) {
      // The int is autoboxed to Integer when stored, and later reads unbox it again.
      this.arguments.put("purpose", purpose);
    }

    @NonNull
    public LoginFragmentToKidProfilingFragment setPurpose(int purpose) {
      // Overwrites the value the constructor stored and returns this, so calls can be chained; for
      // example, loginFragmentToKidProfilingFragment(1).setPurpose(2) ends with purpose 2.
      this.arguments.put("purpose", purpose);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores purpose, so this branch runs on every call and the Bundle
      // always holds an int under "purpose".
      if (arguments.containsKey("purpose")) {
        int purpose = (int) arguments.get("purpose");
        __result.putInt("purpose", purpose);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.loginFragment_to_kidProfilingFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPurpose() {
      // The cast unboxes the stored Integer. The key is stored at construction and is never
      // removed, so the value is always present here.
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
      LoginFragmentToKidProfilingFragment that = (LoginFragmentToKidProfilingFragment) object;
      // Presence is compared before value, so the check depends on whether each side stored the
      // key and not only on the number read back.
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
      // The hash folds each part in with a multiplier of 31; for example, purpose 2 gives 31 * (31
      // * 1 + 2) = 1023, and the action id is then added to that.
      result = 31 * result + getPurpose();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reports the action id and the argument by name, which is useful when logging which route
      // was taken.
      return "LoginFragmentToKidProfilingFragment(actionId=" + getActionId() + "){"
          + "purpose=" + getPurpose()
          + "}";
    }
  }

  /**
   * Carries the required refCode and two optional flags to the subscription plans destination.
   */
  public static class LoginFragmentToSubscriptionPlansFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private LoginFragmentToSubscriptionPlansFragment(@NonNull String refCode) {
      // refCode is stored at once, so the "refCode" key is present from the start.
      this.arguments.put("refCode", refCode);
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragment setCouponOnlyUser(boolean couponOnlyUser) {
      // Stores the flag, which makes the key present, and returns this for chaining.
      this.arguments.put("couponOnlyUser", couponOnlyUser);
      return this;
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragment setHidePaidPlans(boolean hidePaidPlans) {
      // Same pattern as setCouponOnlyUser: the key becomes present and the value is stored.
      this.arguments.put("hidePaidPlans", hidePaidPlans);
      return this;
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragment setRefCode(@NonNull String refCode) {
      // Replaces the refCode given at construction.
      this.arguments.put("refCode", refCode);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the flag was never set, false is written anyway, so the receiver always finds both
      // boolean keys in the Bundle.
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
      // The constructor stores this key, so refCode is always put into the Bundle.
      if (arguments.containsKey("refCode")) {
        String refCode = (String) arguments.get("refCode");
        __result.putString("refCode", refCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.loginFragment_to_subscriptionPlansFragment;
    }

    /**
     * Reads false unless setCouponOnlyUser was called, as getArguments reports.
     */
    @SuppressWarnings("unchecked")
    public boolean getCouponOnlyUser() {
      return arguments.containsKey("couponOnlyUser") && (boolean) arguments.get("couponOnlyUser");
    }

    /**
     * Reads false unless setHidePaidPlans was called first.
     */
    @SuppressWarnings("unchecked")
    public boolean getHidePaidPlans() {
      return arguments.containsKey("hidePaidPlans") && (boolean) arguments.get("hidePaidPlans");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRefCode() {
      // Returns the stored String as it is, with no default; it is the value last given to the
      // constructor or to setRefCode.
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
      LoginFragmentToSubscriptionPlansFragment that = (LoginFragmentToSubscriptionPlansFragment) object;
      // Unset and explicitly false differ here: if one object called setCouponOnlyUser(false) and
      // the other did not, the two are unequal even though both getters read false and both
      // Bundles match.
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
      // Compares refCode by value, and also allows both sides to be null, without calling equals
      // on a null reference.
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
      // Booleans add 1 or 0. For example, couponOnlyUser true with hidePaidPlans false gives 31 *
      // (31 * 1 + 1) + 0 = 992 before refCode and the action id are folded in.
      result = 31 * result + (getCouponOnlyUser() ? 1 : 0);
      result = 31 * result + (getHidePaidPlans() ? 1 : 0);
      result = 31 * result + (getRefCode() != null ? getRefCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LoginFragmentToSubscriptionPlansFragment(actionId=" + getActionId() + "){"
          + "couponOnlyUser=" + getCouponOnlyUser()
          + ", hidePaidPlans=" + getHidePaidPlans()
          + ", refCode=" + getRefCode()
          + "}";
    }
  }

  /**
   * Same arguments and defaults as LoginFragmentToSubscriptionPlansFragment, tied to a different
   * action id.
   */
  public static class LoginFragmentToSubscriptionPlansFragmentPop implements NavDirections {
    private final HashMap arguments = new HashMap();

    private LoginFragmentToSubscriptionPlansFragmentPop(@NonNull String refCode) {
      this.arguments.put("refCode", refCode);
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragmentPop setCouponOnlyUser(boolean couponOnlyUser) {
      this.arguments.put("couponOnlyUser", couponOnlyUser);
      return this;
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragmentPop setHidePaidPlans(boolean hidePaidPlans) {
      this.arguments.put("hidePaidPlans", hidePaidPlans);
      return this;
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragmentPop setRefCode(@NonNull String refCode) {
      this.arguments.put("refCode", refCode);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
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

    @Override
    public int getActionId() {
      // This id is the only thing that makes this route behave differently from the plain
      // subscription-plans action.
      return R.id.loginFragment_to_subscriptionPlansFragment_Pop;
    }

    @SuppressWarnings("unchecked")
    public boolean getCouponOnlyUser() {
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
      LoginFragmentToSubscriptionPlansFragmentPop that = (LoginFragmentToSubscriptionPlansFragmentPop) object;
      // Follows the same rule as the other subscription-plan classes: a flag that was set never
      // equals one that was left unset, whatever its value.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LoginFragmentToSubscriptionPlansFragmentPop(actionId=" + getActionId() + "){"
          + "couponOnlyUser=" + getCouponOnlyUser()
          + ", hidePaidPlans=" + getHidePaidPlans()
          + ", refCode=" + getRefCode()
          + "}";
    }
  }

  /**
   * A third variant with the same arguments and defaults, tied to the guest action id.
   */
  public static class LoginFragmentToSubscriptionPlansFragmentGuest implements NavDirections {
    private final HashMap arguments = new HashMap();

    private LoginFragmentToSubscriptionPlansFragmentGuest(@NonNull String refCode) {
      this.arguments.put("refCode", refCode);
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragmentGuest setCouponOnlyUser(boolean couponOnlyUser) {
      this.arguments.put("couponOnlyUser", couponOnlyUser);
      return this;
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragmentGuest setHidePaidPlans(boolean hidePaidPlans) {
      this.arguments.put("hidePaidPlans", hidePaidPlans);
      return this;
    }

    @NonNull
    public LoginFragmentToSubscriptionPlansFragmentGuest setRefCode(@NonNull String refCode) {
      this.arguments.put("refCode", refCode);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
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

    @Override
    public int getActionId() {
      // The action id is the only difference between this class and the other two
      // subscription-plan classes.
      return R.id.loginFragment_to_subscriptionPlansFragmentGuest;
    }

    @SuppressWarnings("unchecked")
    public boolean getCouponOnlyUser() {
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
      LoginFragmentToSubscriptionPlansFragmentGuest that = (LoginFragmentToSubscriptionPlansFragmentGuest) object;
      // As in the sibling classes, both key presence and value must match for each flag and for
      // refCode.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LoginFragmentToSubscriptionPlansFragmentGuest(actionId=" + getActionId() + "){"
          + "couponOnlyUser=" + getCouponOnlyUser()
          + ", hidePaidPlans=" + getHidePaidPlans()
          + ", refCode=" + getRefCode()
          + "}";
    }
  }
}
