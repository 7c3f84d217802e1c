/*
 * Gives a LoginAgainFragment its four dependencies from providers supplied at construction. On
 * each call, injectMembers takes one value from each provider and assigns them in order: the
 * Android injector through DaggerFragment_MembersInjector, the view model factory through
 * BaseFragment_MembersInjector, then the helper and extractor through this class's own static
 * setters. Those setters assign the fragment's fields directly and can be called on their own with
 * any value.
 */
package com.selvavo.pikapika.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginAgainFragment_MembersInjector implements MembersInjector<LoginAgainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  public LoginAgainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
    this.extractorProvider = extractorProvider;
  }

  public static MembersInjector<LoginAgainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new LoginAgainFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider, extractorProvider);
  }

  /**
   * The two delegated calls fill the fields handled by the DaggerFragment and BaseFragment
   * injectors before the fragment's own fields. Each injection calls get() on every provider
   * again, so any sharing between fragments depends on the provider bindings.
   */
  @Override
  public void injectMembers(LoginAgainFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
    injectExtractor(instance, extractorProvider.get());
  }

  /**
   * Direct assignment with no checks, so null is stored as given. The target field has to be
   * reachable from this package.
   */
  public static void injectHelper(LoginAgainFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  /**
   * Same pattern as injectHelper: the extractor passed in replaces any value the field already
   * held.
   */
  public static void injectExtractor(LoginAgainFragment instance, ApkInfoExtractor extractor) {
    instance.extractor = extractor;
  }
}
