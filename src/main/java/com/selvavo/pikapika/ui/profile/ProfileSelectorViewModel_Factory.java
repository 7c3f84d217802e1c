/*
 * Builds ProfileSelectorViewModel objects from five providers: four repositories and a preferences
 * helper. get() takes one value from each provider and passes them to newInstance, which calls the
 * view-model constructor in a fixed argument order. create is the static entry point that wraps
 * the providers. Nothing is cached here, so each get() call builds a new view model from whatever
 * the providers return at that moment.
 */
package com.selvavo.pikapika.ui.profile;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.data.repos.LocalUserRepository;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;
import com.selvavo.pikapika.data.repos.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSelectorViewModel_Factory implements Factory<ProfileSelectorViewModel> {
  private final Provider<LocalUserRepository> localUserRepositoryProvider;

  private final Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesHelper> prefsHelperProvider;

  /**
   * Only keeps the providers. No repository or helper is built until get() is called.
   */
  public ProfileSelectorViewModel_Factory(
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesHelper> prefsHelperProvider) {
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.userAppPrefsRepositoryProvider = userAppPrefsRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public ProfileSelectorViewModel get() {
    // The argument order must match newInstance: local user, user app prefs, app and user
    // repositories, then the prefs helper. Each slot has a distinct type, so a mismatch fails to
    // compile instead of passing the wrong repository.
    return newInstance(localUserRepositoryProvider.get(), userAppPrefsRepositoryProvider.get(), appRepositoryProvider.get(), userRepositoryProvider.get(), prefsHelperProvider.get());
  }

  public static ProfileSelectorViewModel_Factory create(
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesHelper> prefsHelperProvider) {
    return new ProfileSelectorViewModel_Factory(localUserRepositoryProvider, userAppPrefsRepositoryProvider, appRepositoryProvider, userRepositoryProvider, prefsHelperProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static ProfileSelectorViewModel newInstance(LocalUserRepository localUserRepository,
      UserAppPrefsRepository userAppPrefsRepository, AppRepository appRepository,
      UserRepository userRepository, PreferencesHelper prefsHelper) {
    return new ProfileSelectorViewModel(localUserRepository, userAppPrefsRepository, appRepository, userRepository, prefsHelper);
  }
}
