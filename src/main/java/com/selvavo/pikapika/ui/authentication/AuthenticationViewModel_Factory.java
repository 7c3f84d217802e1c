/*
 * Supplies AuthenticationViewModel instances for Dagger from three providers: a UserRepository, a
 * LocalUserRepository and a PreferencesHelper. get() resolves all three on every call and hands
 * them to newInstance(), the only place the constructor is invoked. create() only stores the
 * providers for later get() calls.
 */
package com.selvavo.pikapika.ui.authentication;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.LocalUserRepository;
import com.selvavo.pikapika.data.repos.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalUserRepository> localUserRepositoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public AuthenticationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Every call yields a new view model built from newly resolved dependencies, and keeping a
    // single instance is left to the caller.
    return newInstance(userRepositoryProvider.get(), localUserRepositoryProvider.get(), helperProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new AuthenticationViewModel_Factory(userRepositoryProvider, localUserRepositoryProvider, helperProvider);
  }

  public static AuthenticationViewModel newInstance(UserRepository userRepository,
      LocalUserRepository localUserRepository, PreferencesHelper helper) {
    return new AuthenticationViewModel(userRepository, localUserRepository, helper);
  }
}
