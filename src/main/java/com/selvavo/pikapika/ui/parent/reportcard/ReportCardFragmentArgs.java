/*
 * Carries the single required int argument childAge for the report-card screen as a Navigation
 * NavArgs. fromBundle reads it from a Bundle, toBundle writes it back, and Builder creates or
 * edits a copy. Values sit in a map, so equality and hashing go through getChildAge.
 */
package com.selvavo.pikapika.ui.parent.reportcard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReportCardFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private, and used only by fromBundle, which either fills childAge or throws.
   */
  private ReportCardFragmentArgs() {
  }

  private ReportCardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReportCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReportCardFragmentArgs __result = new ReportCardFragmentArgs();
    bundle.setClassLoader(ReportCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("childAge")) {
      int childAge;
      childAge = bundle.getInt("childAge");
      __result.arguments.put("childAge", childAge);
    } else {
      // The argument has no default value, so a bundle without "childAge" fails here instead of
      // producing an args object.
      throw new IllegalArgumentException("Required argument \"childAge\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getChildAge() {
    // Unboxes the stored Integer. Each public path that creates an object stores childAge, so the
    // value is always present.
    return (int) arguments.get("childAge");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("childAge")) {
      int childAge = (int) arguments.get("childAge");
      __result.putInt("childAge", childAge);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReportCardFragmentArgs that = (ReportCardFragmentArgs) object;
    if (arguments.containsKey("childAge") != that.arguments.containsKey("childAge")) {
      return false;
    }
    // Runs only once both objects agree that the key is present. Both are compared through the
    // unboxed int.
    if (getChildAge() != that.getChildAge()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For childAge=7 this gives 31*1+7=38.
    result = 31 * result + getChildAge();
    return result;
  }

  @Override
  public String toString() {
    return "ReportCardFragmentArgs{"
        + "childAge=" + getChildAge()
        + "}";
  }

  /**
   * Collects arguments in its own map. build copies that map into a new args object, so later
   * setChildAge calls on the same Builder do not change objects already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map entries, so edits made here leave the original unchanged.
     */
    public Builder(ReportCardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int childAge) {
      this.arguments.put("childAge", childAge);
    }

    @NonNull
    public ReportCardFragmentArgs build() {
      ReportCardFragmentArgs result = new ReportCardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChildAge(int childAge) {
      this.arguments.put("childAge", childAge);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getChildAge() {
      return (int) arguments.get("childAge");
    }
  }
}
