/*
 * Holds the arguments received by the subscription plans screen. fromBundle reads a Bundle into a
 * map keyed by name; it fills false for missing flags and rejects a Bundle without refCode. The
 * getters read that map back, and toBundle writes it out under the same keys. The Builder copies
 * an existing map or starts a new one, and build copies it into a new instance, so later Builder
 * changes do not reach an object already built.
 */
package com.selvavo.pikapika.ui.billing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubscriptionPlansFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SubscriptionPlansFragmentArgs() {
  }

  /**
   * putAll copies the entries into this object's own map, so the Builder's map and the built args
   * stay separate maps.
   */
  private SubscriptionPlansFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubscriptionPlansFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubscriptionPlansFragmentArgs __result = new SubscriptionPlansFragmentArgs();
    // The class loader is set before any value is read, so the Bundle unparcels its contents with
    // this app's classes.
    bundle.setClassLoader(SubscriptionPlansFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("couponOnlyUser")) {
      boolean couponOnlyUser = bundle.getBoolean("couponOnlyUser");
      __result.arguments.put("couponOnlyUser", couponOnlyUser);
    } else {
      // A missing flag is stored as false, so after fromBundle both flag keys are present and the
      // unboxing getters find a value.
      __result.arguments.put("couponOnlyUser", false);
    }
    if (bundle.containsKey("hidePaidPlans")) {
      boolean hidePaidPlans = bundle.getBoolean("hidePaidPlans");
      __result.arguments.put("hidePaidPlans", hidePaidPlans);
    } else {
      __result.arguments.put("hidePaidPlans", false);
    }
    if (bundle.containsKey("refCode")) {
      String refCode;
      refCode = bundle.getString("refCode");
      __result.arguments.put("refCode", refCode);
    } else {
      // refCode has no default: a Bundle without the key throws here. A key holding null is still
      // accepted and stored as null.
      throw new IllegalArgumentException("Required argument \"refCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getCouponOnlyUser() {
    // Unboxes directly. The flag must have been stored, either by fromBundle or by a Builder
    // setter; if the map has no entry, unboxing null throws NullPointerException.
    return (boolean) arguments.get("couponOnlyUser");
  }

  @SuppressWarnings("unchecked")
  public boolean getHidePaidPlans() {
    return (boolean) arguments.get("hidePaidPlans");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRefCode() {
    return (String) arguments.get("refCode");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Mirrors fromBundle. An instance read from a Bundle holding only refCode "X" writes back
    // couponOnlyUser=false, hidePaidPlans=false and refCode="X".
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
    // refCode is written only if its key exists. Instances from fromBundle or from either Builder
    // constructor always carry that key.
    if (arguments.containsKey("refCode")) {
      String refCode = (String) arguments.get("refCode");
      __outBundle.putString("refCode", refCode);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubscriptionPlansFragmentArgs that = (SubscriptionPlansFragmentArgs) object;
    // Key presence is compared as well as values, so Builder-made args with an unset flag differ
    // from Bundle-read args where that flag was defaulted to false.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCouponOnlyUser() ? 1 : 0);
    result = 31 * result + (getHidePaidPlans() ? 1 : 0);
    result = 31 * result + (getRefCode() != null ? getRefCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionPlansFragmentArgs{"
        + "couponOnlyUser=" + getCouponOnlyUser()
        + ", hidePaidPlans=" + getHidePaidPlans()
        + ", refCode=" + getRefCode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits on this Builder leave the original unchanged.
     */
    public Builder(SubscriptionPlansFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with refCode only. The flags stay absent until set, and toBundle later writes them as
     * false.
     */
    public Builder(@NonNull String refCode) {
      this.arguments.put("refCode", refCode);
    }

    @NonNull
    public SubscriptionPlansFragmentArgs build() {
      // The constructor copies the map, so the same Builder can be changed and built again without
      // altering earlier results.
      SubscriptionPlansFragmentArgs result = new SubscriptionPlansFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCouponOnlyUser(boolean couponOnlyUser) {
      this.arguments.put("couponOnlyUser", couponOnlyUser);
      return this;
    }

    @NonNull
    public Builder setHidePaidPlans(boolean hidePaidPlans) {
      this.arguments.put("hidePaidPlans", hidePaidPlans);
      return this;
    }

    @NonNull
    public Builder setRefCode(@NonNull String refCode) {
      this.arguments.put("refCode", refCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getCouponOnlyUser() {
      // Unboxing a flag that was never set on this Builder throws NullPointerException, because
      // the map returns null for it.
      return (boolean) arguments.get("couponOnlyUser");
    }

    @SuppressWarnings("unchecked")
    public boolean getHidePaidPlans() {
      return (boolean) arguments.get("hidePaidPlans");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRefCode() {
      return (String) arguments.get("refCode");
    }
  }
}
