/*
 * Builds ProfilingViewModel instances for Dagger from six providers: the user, local user, app
 * preference and app repositories, the preferences helper and an APK info extractor. The
 * constructor only stores the providers. Each get call resolves every provider and passes the
 * results, in a fixed order, to newInstance, which calls the view model constructor. create wraps
 * the constructor, and newInstance lets a caller that already holds the six dependencies build a
 * view model without providers.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.data.repos.LocalUserRepository;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;
import com.selvavo.pikapika.data.repos.UserRepository;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilingViewModel_Factory implements Factory<ProfilingViewModel> {
  /**
   * Only the provider is held, so no repository is created until get runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalUserRepository> localUserRepositoryProvider;

  private final Provider<PreferencesHelper> prefsHelperProvider;

  private final Provider<ApkInfoExtractor> apkInfoExtractorProvider;

  private final Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public ProfilingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<PreferencesHelper> prefsHelperProvider,
      Provider<ApkInfoExtractor> apkInfoExtractorProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.apkInfoExtractorProvider = apkInfoExtractorProvider;
    this.userAppPrefsRepositoryProvider = userAppPrefsRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * Each call asks every provider for a value, so whether the repositories are shared or fresh
   * depends on how each provider is scoped. If a provider throws, the build stops before the view
   * model constructor runs.
   */
  @Override
  public ProfilingViewModel get() {
    return newInstance(userRepositoryProvider.get(), localUserRepositoryProvider.get(), prefsHelperProvider.get(), apkInfoExtractorProvider.get(), userAppPrefsRepositoryProvider.get(), appRepositoryProvider.get());
  }

  public static ProfilingViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<PreferencesHelper> prefsHelperProvider,
      Provider<ApkInfoExtractor> apkInfoExtractorProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new ProfilingViewModel_Factory(userRepositoryProvider, localUserRepositoryProvider, prefsHelperProvider, apkInfoExtractorProvider, userAppPrefsRepositoryProvider, appRepositoryProvider);
  }

  /**
   * The argument order must match the ProfilingViewModel constructor. All six parameter types
   * differ, so a reordering fails to compile rather than silently swapping values.
   */
  public static ProfilingViewModel newInstance(UserRepository userRepository,
      LocalUserRepository localUserRepository, PreferencesHelper prefsHelper,
      ApkInfoExtractor apkInfoExtractor, UserAppPrefsRepository userAppPrefsRepository,
      AppRepository appRepository) {
    return new ProfilingViewModel(userRepository, localUserRepository, prefsHelper, apkInfoExtractor, userAppPrefsRepository, appRepository);
  }
}
