/*
 * Fills a LoginFragment's injected fields from four providers in a fixed order. The Android
 * injector goes in through DaggerFragment_MembersInjector, the ViewModel factory through
 * BaseFragment_MembersInjector, and then helper and extractor are written directly. Each
 * injectMembers call asks every provider for a new get, so whether fragments share instances
 * depends on how each Provider is bound. The static injectHelper and injectExtractor methods each
 * set a single field from a value the caller already has.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  public LoginFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider, Provider<ApkInfoExtractor> extractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
    this.extractorProvider = extractorProvider;
  }

  /**
   * A static factory that only wraps the constructor and keeps all four providers for later
   * injectMembers calls.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider, Provider<ApkInfoExtractor> extractorProvider) {
    return new LoginFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider, helperProvider, extractorProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Fields inherited from the base types are set first, then the fields LoginFragment declares
    // itself.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Assigned as plain field writes, so helper and extractor must stay visible to this package
    // for this code to compile.
    instance.helper = helperProvider.get();
    instance.extractor = extractorProvider.get();
  }

  /**
   * Sets only helper, without touching any provider or the other fields.
   */
  public static void injectHelper(LoginFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  public static void injectExtractor(LoginFragment instance, ApkInfoExtractor extractor) {
    instance.extractor = extractor;
  }
}
