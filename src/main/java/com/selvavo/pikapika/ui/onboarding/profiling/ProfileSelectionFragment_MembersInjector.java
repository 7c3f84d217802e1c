/*
 * Fills a ProfileSelectionFragment's injected fields from three providers. The Android injector
 * goes in first, then the ViewModel factory, both through the base types' injectors, and helper is
 * written last. Every injectMembers call asks each provider for a new get. injectHelper sets only
 * helper, from a value the caller already has.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileSelectionFragment_MembersInjector implements MembersInjector<ProfileSelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public ProfileSelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Only wraps the constructor, keeping the three providers for every later injection.
   */
  public static MembersInjector<ProfileSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new ProfileSelectionFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, helperProvider);
  }

  @Override
  public void injectMembers(ProfileSelectionFragment instance) {
    // Fields inherited from the base types are filled before helper, which
    // ProfileSelectionFragment declares itself.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Assigned as a plain field write, so helper must stay visible to this package.
    instance.helper = helperProvider.get();
  }

  public static void injectHelper(ProfileSelectionFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
