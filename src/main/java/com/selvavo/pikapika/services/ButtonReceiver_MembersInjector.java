/*
 * Sets the preferences helper on an existing ButtonReceiver by fetching it from a provider and
 * assigning the receiver's prefHelper field.
 */
package com.selvavo.pikapika.services;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonReceiver_MembersInjector implements MembersInjector<ButtonReceiver> {
  private final Provider<PreferencesHelper> prefHelperProvider;

  public ButtonReceiver_MembersInjector(Provider<PreferencesHelper> prefHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
  }

  public static MembersInjector<ButtonReceiver> create(
      Provider<PreferencesHelper> prefHelperProvider) {
    return new ButtonReceiver_MembersInjector(prefHelperProvider);
  }

  @Override
  public void injectMembers(ButtonReceiver instance) {
    injectPrefHelper(instance, prefHelperProvider.get());
  }

  public static void injectPrefHelper(ButtonReceiver instance, PreferencesHelper prefHelper) {
    // This is a direct field write, so prefHelper in ButtonReceiver cannot be private; calling
    // this again replaces any helper set earlier.
    instance.prefHelper = prefHelper;
  }
}
