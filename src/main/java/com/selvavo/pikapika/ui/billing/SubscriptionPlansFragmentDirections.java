/*
 * Offers the two navigation actions out of the subscription plans screen. The profile-selection
 * action takes no arguments and is a plain ActionOnlyNavDirections. The kid-profiling action keeps
 * an int purpose in a map, writes it into its Bundle under "purpose", and compares and hashes by
 * purpose and action id.
 */
package com.selvavo.pikapika.ui.billing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvavo.pikapika.R;

import java.util.HashMap;

public class SubscriptionPlansFragmentDirections {
  private SubscriptionPlansFragmentDirections() {
  }

  @NonNull
  public static NavDirections subscriptionPlansFragmentToProfileSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.subscriptionPlansFragment_to_profileSelectionFragment);
  }

  @NonNull
  public static SubscriptionPlansFragmentToKidProfilingFragment subscriptionPlansFragmentToKidProfilingFragment(
      int purpose) {
    return new SubscriptionPlansFragmentToKidProfilingFragment(purpose);
  }

  public static class SubscriptionPlansFragmentToKidProfilingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SubscriptionPlansFragmentToKidProfilingFragment(int purpose) {
      // purpose is boxed and stored here, and setPurpose only overwrites it. Because the key is
      // always present, getArguments always writes it and getPurpose never unboxes null.
      this.arguments.put("purpose", purpose);
    }

    @NonNull
    public SubscriptionPlansFragmentToKidProfilingFragment setPurpose(int purpose) {
      this.arguments.put("purpose", purpose);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("purpose")) {
        int purpose = (int) arguments.get("purpose");
        __outBundle.putInt("purpose", purpose);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getPurpose() {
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
      SubscriptionPlansFragmentToKidProfilingFragment that = (SubscriptionPlansFragmentToKidProfilingFragment) object;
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
      // For purpose 2, result becomes 31 * 1 + 2 = 33, then 33 * 31 plus the action id.
      result = 31 * result + getPurpose();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SubscriptionPlansFragmentToKidProfilingFragment(actionId=" + getActionId() + "){"
          + "purpose=" + getPurpose()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant for every instance, so two actions of this class are equal exactly when their
      // purpose values match.
      return R.id.subscriptionPlansFragment_to_kidProfilingFragment;
    }
  }
}
