/*
 * Fills the injectable fields of an AppManagementFragment through Dagger's MembersInjector
 * contract. The three providers are stored as given and are only asked for values when
 * injectMembers runs, so each injection receives whatever the providers return at that moment. The
 * Android injector and view-model factory are set first through their own injectors, and then the
 * fragment's own preferences helper field is set.
 */
package com.selvavo.pikapika.ui.parent.apps;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AppManagementFragment_MembersInjector implements MembersInjector<AppManagementFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public AppManagementFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<AppManagementFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new AppManagementFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider);
  }

  /**
   * Each provider is called once per injection, so a provider that is not scoped may hand a
   * different instance to each fragment.
   */
  @Override
  public void injectMembers(AppManagementFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so passing null leaves the
   * helper null.
   */
  public static void injectHelper(AppManagementFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
