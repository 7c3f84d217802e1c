/*
 * Builds AppTimeTrackerImpl instances for Dagger by taking one value from each of four providers
 * and passing them to the constructor. Each get() call asks every provider again, so whether the
 * DAO, repository, preferences helper and context are shared or new depends on the providers
 * handed in, not on this class. create() wraps the providers once, and newInstance() lets callers
 * that already hold the four values skip the providers entirely.
 */
package com.selvavo.pikapika.tracker;

import android.content.Context;

import com.selvavo.pikapika.data.local.db.AppAnalyticsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTimeTrackerImpl_Factory implements Factory<AppTimeTrackerImpl> {
  // The four provider fields are fixed at construction and are only read in get().
  private final Provider<AppAnalyticsDao> appAnalyticsDaoProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<PreferencesHelper> prefHelperProvider;

  private final Provider<Context> appContextProvider;

  public AppTimeTrackerImpl_Factory(Provider<AppAnalyticsDao> appAnalyticsDaoProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<PreferencesHelper> prefHelperProvider,
      Provider<Context> appContextProvider) {
    this.appAnalyticsDaoProvider = appAnalyticsDaoProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppTimeTrackerImpl get() {
    // Nothing is cached here, so a second get() builds a second AppTimeTrackerImpl.
    return newInstance(appAnalyticsDaoProvider.get(), appRepositoryProvider.get(), prefHelperProvider.get(), appContextProvider.get());
  }

  public static AppTimeTrackerImpl_Factory create(
      Provider<AppAnalyticsDao> appAnalyticsDaoProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<PreferencesHelper> prefHelperProvider, Provider<Context> appContextProvider) {
    return new AppTimeTrackerImpl_Factory(appAnalyticsDaoProvider, appRepositoryProvider, prefHelperProvider, appContextProvider);
  }

  public static AppTimeTrackerImpl newInstance(AppAnalyticsDao appAnalyticsDao,
      AppRepository appRepository, PreferencesHelper prefHelper, Context appContext) {
    return new AppTimeTrackerImpl(appAnalyticsDao, appRepository, prefHelper, appContext);
  }
}
