/*
 * Carries two navigation arguments for the login screen, the String "emailId" and the boolean
 * "enableBack", in a private map keyed by argument name. fromBundle reads both from an incoming
 * Bundle, rejects an emailId that is present but null, and fills in "zzz" and false for absent
 * keys. Builder sets the arguments one at a time, and build copies its map into a new instance.
 * toBundle writes both back under the same keys with the same defaults, and equals, hashCode and
 * toString go through the getters.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private LoginFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Sets this class's loader on the Bundle before any value is read from it.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("emailId")) {
      String emailId;
      emailId = bundle.getString("emailId");
      // A key that is present but mapped to null is an error, while an absent key falls through to
      // the default below.
      if (emailId == null) {
        throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("emailId", emailId);
    } else {
      // A missing email gets the placeholder "zzz" rather than null, so getEmailId is non-null for
      // instances made here.
      __result.arguments.put("emailId", "zzz");
    }
    if (bundle.containsKey("enableBack")) {
      boolean enableBack;
      enableBack = bundle.getBoolean("enableBack");
      __result.arguments.put("enableBack", enableBack);
    } else {
      __result.arguments.put("enableBack", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmailId() {
    return (String) arguments.get("emailId");
  }

  @SuppressWarnings("unchecked")
  public boolean getEnableBack() {
    return (boolean) arguments.get("enableBack");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("emailId")) {
      String emailId = (String) arguments.get("emailId");
      __result.putString("emailId", emailId);
    } else {
      // Uses the same placeholder as fromBundle, so an instance without the key round-trips to the
      // same value.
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

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // Each argument is checked for key presence before its value, so an instance with a default
    // filled in does not equal one that lacks the key.
    if (arguments.containsKey("emailId") != that.arguments.containsKey("emailId")) {
      return false;
    }
    // The comparison tolerates null, because an instance built without setEmailId holds no emailId
    // entry and getEmailId then returns null.
    if (getEmailId() != null ? !getEmailId().equals(that.getEmailId()) : that.getEmailId() != null) {
      return false;
    }
    if (arguments.containsKey("enableBack") != that.arguments.containsKey("enableBack")) {
      return false;
    }
    if (getEnableBack() != that.getEnableBack()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null email hashes as 0; with enableBack true the result is (31 + emailHash) * 31 + 1.
    result = 31 * result + (getEmailId() != null ? getEmailId().hashCode() : 0);
    result = 31 * result + (getEnableBack() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "emailId=" + getEmailId()
        + ", enableBack=" + getEnableBack()
        + "}";
  }

  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LoginFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEmailId(@NonNull String emailId) {
      // Rejects null when the value is set, the same check fromBundle applies to an incoming
      // Bundle.
      if (emailId == null) {
        throw new IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("emailId", emailId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEnableBack(boolean enableBack) {
      this.arguments.put("enableBack", enableBack);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmailId() {
      return (String) arguments.get("emailId");
    }

    @SuppressWarnings("unchecked")
    public boolean getEnableBack() {
      return (boolean) arguments.get("enableBack");
    }
  }
}
