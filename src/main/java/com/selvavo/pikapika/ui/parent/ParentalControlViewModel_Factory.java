/*
 * Builds ParentalControlViewModel instances for Dagger from providers of the preferences helper,
 * three repositories and the app time tracker. Each get call resolves all five providers and hands
 * the values, in constructor order, to newInstance, which runs the view model constructor. create
 * wraps the constructor for callers that hold only providers.
 */
package com.selvavo.pikapika.ui.parent;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.data.repos.LocalUserRepository;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;
import com.selvavo.pikapika.tracker.AppTimeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentalControlViewModel_Factory implements Factory<ParentalControlViewModel> {
  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<LocalUserRepository> localUserRepositoryProvider;

  private final Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AppTimeTracker> appTimeTrackerProvider;

  public ParentalControlViewModel_Factory(Provider<PreferencesHelper> helperProvider,
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider) {
    this.helperProvider = helperProvider;
    this.localUserRepositoryProvider = localUserRepositoryProvider;
    this.userAppPrefsRepositoryProvider = userAppPrefsRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.appTimeTrackerProvider = appTimeTrackerProvider;
  }

  /**
   * Every call yields a new view model. Whether the dependencies inside it are shared depends on
   * how each provider is scoped.
   */
  @Override
  public ParentalControlViewModel get() {
    return newInstance(helperProvider.get(), localUserRepositoryProvider.get(), userAppPrefsRepositoryProvider.get(), appRepositoryProvider.get(), appTimeTrackerProvider.get());
  }

  public static ParentalControlViewModel_Factory create(Provider<PreferencesHelper> helperProvider,
      Provider<LocalUserRepository> localUserRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider) {
    return new ParentalControlViewModel_Factory(helperProvider, localUserRepositoryProvider, userAppPrefsRepositoryProvider, appRepositoryProvider, appTimeTrackerProvider);
  }

  /**
   * The parameter order follows the ParentalControlViewModel constructor. All five types differ,
   * so a reordering breaks compilation rather than passing values to the wrong parameters.
   */
  public static ParentalControlViewModel newInstance(PreferencesHelper helper,
      LocalUserRepository localUserRepository,
      UserAppPrefsRepository userAppPrefsRepository, AppRepository appRepository,
      AppTimeTracker appTimeTracker) {
    return new ParentalControlViewModel(helper, localUserRepository, userAppPrefsRepository, appRepository, appTimeTracker);
  }
}
