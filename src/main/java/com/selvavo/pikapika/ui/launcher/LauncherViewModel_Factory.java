/*
 * Builds LauncherViewModel instances from six Dagger providers. The constructor, or create, stores
 * the providers. get() resolves each one and passes the values to newInstance, which calls the
 * LauncherViewModel constructor. The parameter order is app repository, user repository, helper,
 * local user repository, user app prefs repository, then time tracker, and it must match that
 * constructor.
 */
package com.selvavo.pikapika.ui.launcher;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.data.repos.LocalUserRepository;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;
import com.selvavo.pikapika.data.repos.UserRepository;
import com.selvavo.pikapika.tracker.AppTimeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<LocalUserRepository> localUserRepositoryProvider;

  private final Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider;

  private final Provider<AppTimeTracker> appTimeTrackerProvider;

  public LauncherViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PreferencesHelper> helperProvider,
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.helperProvider = helperProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.userAppPrefsRepositoryProvider = userAppPrefsRepositoryProvider;
    this.appTimeTrackerProvider = appTimeTrackerProvider;
  }

  /**
   * Builds a new view model on every call and keeps no reference to it, so any reuse is up to the
   * caller. Each provider is also asked for a fresh value per call.
   */
  @Override
  public LauncherViewModel get() {
    return newInstance(appRepositoryProvider.get(), userRepositoryProvider.get(), helperProvider.get(), localUserRepositoryProvider.get(), userAppPrefsRepositoryProvider.get(), appTimeTrackerProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, in the same parameter order.
   */
  public static LauncherViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PreferencesHelper> helperProvider,
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider) {
    return new LauncherViewModel_Factory(appRepositoryProvider, userRepositoryProvider, helperProvider, localUserRepositoryProvider, userAppPrefsRepositoryProvider, appTimeTrackerProvider);
  }

  /**
   * Builds the view model straight from ready values, bypassing the providers. It is usable
   * wherever the six dependencies are already at hand.
   */
  public static LauncherViewModel newInstance(AppRepository appRepository,
      UserRepository userRepository, PreferencesHelper helper,
      LocalUserRepository localUserRepository, UserAppPrefsRepository userAppPrefsRepository,
      AppTimeTracker appTimeTracker) {
    return new LauncherViewModel(appRepository, userRepository, helper, localUserRepository, userAppPrefsRepository, appTimeTracker);
  }
}
