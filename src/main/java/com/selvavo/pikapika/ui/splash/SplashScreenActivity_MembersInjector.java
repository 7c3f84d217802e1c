/*
 * Fills the injectable fields of a SplashScreenActivity from three providers, following Dagger's
 * MembersInjector contract. injectMembers sets the Android injector through the
 * DaggerAppCompatActivity injector, then the view-model factory through the BaseActivity injector,
 * and finally the activity's helper field. This keeps the superclass members ahead of the
 * subclass's member.
 */
package com.selvavo.pikapika.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new SplashScreenActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each provider is asked for one value per injection. Sharing an instance between activities
    // depends entirely on the provider passed in.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Direct field write, so helper must be reachable from this package. It can be called with an
   * already-resolved helper.
   */
  public static void injectHelper(SplashScreenActivity instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
