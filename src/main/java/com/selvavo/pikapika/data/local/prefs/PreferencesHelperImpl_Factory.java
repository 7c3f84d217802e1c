/*
 * Builds PreferencesHelperImpl objects for Dagger. Each get pulls a SharedPreferences from the
 * provider and passes it to newInstance, which constructs a new PreferencesHelperImpl on every
 * call.
 */
package com.selvavo.pikapika.data.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelperImpl_Factory implements Factory<PreferencesHelperImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public PreferencesHelperImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PreferencesHelperImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static PreferencesHelperImpl_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new PreferencesHelperImpl_Factory(prefsProvider);
  }

  public static PreferencesHelperImpl newInstance(SharedPreferences prefs) {
    return new PreferencesHelperImpl(prefs);
  }
}
