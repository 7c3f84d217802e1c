/*
 * Fills the injectable fields of a ProfileSelectorActivity from three providers, following
 * Dagger's MembersInjector contract. injectMembers sets the fields in a fixed order. The Android
 * injector is set first, through the DaggerAppCompatActivity injector, and the view-model factory
 * next, through the BaseActivity injector. The activity's own helper field is set last, so the
 * superclass members are filled before the subclass's member.
 */
package com.selvavo.pikapika.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ProfileSelectorActivity_MembersInjector implements MembersInjector<ProfileSelectorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public ProfileSelectorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ProfileSelectorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new ProfileSelectorActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider);
  }

  @Override
  public void injectMembers(ProfileSelectorActivity instance) {
    // Each provider's get() is called once per injection. Whether two activities receive the same
    // object depends on the provider that was passed in.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Static, so callers can set the field with a value they already hold. It writes the field
   * directly, so helper must be visible from this package.
   */
  public static void injectHelper(ProfileSelectorActivity instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
