/*
 * Fills the injectable fields of a ParentalControlActivity from three providers. injectMembers
 * hands the Android injector to the DaggerAppCompatActivity setter and the view model factory to
 * the BaseActivity setter, then sets the activity's own helper field. Each provider is resolved
 * once per injectMembers call, not at construction.
 */
package com.selvavo.pikapika.ui.parent;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ParentalControlActivity_MembersInjector implements MembersInjector<ParentalControlActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public ParentalControlActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ParentalControlActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new ParentalControlActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider);
  }

  /**
   * Superclass members are filled before the subclass field, so the base activity's injector and
   * factory are already in place when helper is assigned. A provider that throws leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(ParentalControlActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Writes the field directly, so helper must be accessible from this package. The value is stored
   * as given, with no null check.
   */
  public static void injectHelper(ParentalControlActivity instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
