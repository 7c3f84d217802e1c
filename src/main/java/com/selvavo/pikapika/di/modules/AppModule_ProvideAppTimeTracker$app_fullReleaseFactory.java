/*
 * Supplies an AppTimeTracker by taking an AppAnalyticsDao, AppRepository, PreferencesHelper and
 * Application from their providers and passing them to the AppModule method that builds the
 * tracker. The static create method builds the factory from the module and providers. Each get
 * call resolves the four inputs and hands them to the static provide method. Callers that already
 * hold all four objects can call that provide method directly and skip the providers.
 */
package com.selvavo.pikapika.di.modules;

import android.app.Application;

import com.selvavo.pikapika.data.local.db.AppAnalyticsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.tracker.AppTimeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppTimeTracker$app_fullReleaseFactory implements Factory<AppTimeTracker> {
  private final AppModule module;

  private final Provider<AppAnalyticsDao> appAnalyticsDaoProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<PreferencesHelper> prefHelperProvider;

  private final Provider<Application> appProvider;

  /**
   * Only stores the module and the four providers. No dependency is resolved until get runs, so
   * building the factory never touches the database or preferences.
   */
  public AppModule_ProvideAppTimeTracker$app_fullReleaseFactory(AppModule module,
      Provider<AppAnalyticsDao> appAnalyticsDaoProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<PreferencesHelper> prefHelperProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.appAnalyticsDaoProvider = appAnalyticsDaoProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.appProvider = appProvider;
  }

  @Override
  public AppTimeTracker get() {
    // Every call asks all four providers again, in left-to-right argument order. Any caching or
    // single-instance behaviour therefore comes from the providers, not from this factory.
    return provideAppTimeTracker$app_fullRelease(module, appAnalyticsDaoProvider.get(), appRepositoryProvider.get(), prefHelperProvider.get(), appProvider.get());
  }

  public static AppModule_ProvideAppTimeTracker$app_fullReleaseFactory create(AppModule module,
      Provider<AppAnalyticsDao> appAnalyticsDaoProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<PreferencesHelper> prefHelperProvider,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAppTimeTracker$app_fullReleaseFactory(module, appAnalyticsDaoProvider, appRepositoryProvider, prefHelperProvider, appProvider);
  }

  public static AppTimeTracker provideAppTimeTracker$app_fullRelease(AppModule instance,
      AppAnalyticsDao appAnalyticsDao, AppRepository appRepository,
      PreferencesHelper prefHelper, Application app) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAppTimeTracker$app_fullRelease(appAnalyticsDao, appRepository, prefHelper, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
