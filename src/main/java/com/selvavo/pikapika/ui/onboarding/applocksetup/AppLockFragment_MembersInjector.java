/*
 * Fills the injectable fields of an AppLockFragment from two providers. It sets the Android
 * injector used by the DaggerFragment base first, then the PreferencesHelper stored in the
 * fragment's helper field. injectMembers asks each provider for a value on every call.
 */
package com.selvavo.pikapika.ui.onboarding.applocksetup;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AppLockFragment_MembersInjector implements MembersInjector<AppLockFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public AppLockFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<AppLockFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new AppLockFragment_MembersInjector(androidInjectorProvider, helperProvider);
  }

  @Override
  public void injectMembers(AppLockFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    instance.helper = helperProvider.get();
  }

  /**
   * Sets only the helper field, for callers that already hold a PreferencesHelper instead of a
   * provider.
   */
  public static void injectHelper(AppLockFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
