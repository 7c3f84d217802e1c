/*
 * Builds SplashViewModel objects from four providers: a preferences helper, two repositories and
 * an APK info extractor. get() resolves every provider on each call and forwards the values to
 * newInstance, which calls the constructor in the same order. Because nothing is cached, every
 * get() yields a new view model.
 */
package com.selvavo.pikapika.ui.splash;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;
import com.selvavo.pikapika.data.repos.UserRepository;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  public SplashViewModel_Factory(Provider<PreferencesHelper> helperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    this.helperProvider = helperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userAppPrefsRepositoryProvider = userAppPrefsRepositoryProvider;
    this.extractorProvider = extractorProvider;
  }

  @Override
  public SplashViewModel get() {
    // The argument order here (helper, user repository, user app prefs repository, extractor) must
    // match newInstance's parameter list.
    return newInstance(helperProvider.get(), userRepositoryProvider.get(), userAppPrefsRepositoryProvider.get(), extractorProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<PreferencesHelper> helperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new SplashViewModel_Factory(helperProvider, userRepositoryProvider, userAppPrefsRepositoryProvider, extractorProvider);
  }

  /**
   * For callers that already have all four dependencies and need no providers.
   */
  public static SplashViewModel newInstance(PreferencesHelper helper, UserRepository userRepository,
      UserAppPrefsRepository userAppPrefsRepository, ApkInfoExtractor extractor) {
    return new SplashViewModel(helper, userRepository, userAppPrefsRepository, extractor);
  }
}
