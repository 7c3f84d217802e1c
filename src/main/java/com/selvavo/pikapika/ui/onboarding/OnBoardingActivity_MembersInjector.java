/*
 * Injects an OnBoardingActivity with its Android injector and preferences helper, taken from the
 * two providers given to the constructor or to create. injectMembers sets the injector through
 * DaggerAppCompatActivity_MembersInjector, then sets the helper through the static injectHelper,
 * which assigns the field directly.
 */
package com.selvavo.pikapika.ui.onboarding;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new OnBoardingActivity_MembersInjector(androidInjectorProvider, helperProvider);
  }

  /**
   * Each call runs get() on both providers again, so injecting the same activity twice reassigns
   * both fields with whatever the providers return.
   */
  @Override
  public void injectMembers(OnBoardingActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(OnBoardingActivity instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
