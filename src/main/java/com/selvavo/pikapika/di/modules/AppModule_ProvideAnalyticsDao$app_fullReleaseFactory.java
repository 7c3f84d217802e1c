/*
 * Supplies AppAnalyticsDao to the Dagger graph by calling AppModule's
 * provideAnalyticsDao$app_fullRelease with a database taken from a provider. get() resolves the
 * database on every call and passes it to the static helper. The helper calls the module and
 * throws NullPointerException with the shown message if the result is null.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.local.db.AppAnalyticsDao;
import com.selvavo.pikapika.data.local.db.AppAnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches nothing: each get() reaches the module method again. Reuse of one DAO depends on how
 * callers wrap this factory.
 */
public final class AppModule_ProvideAnalyticsDao$app_fullReleaseFactory implements Factory<AppAnalyticsDao> {
  private final AppModule module;

  /**
   * Read inside get(), not in the constructor, so no database is requested until a DAO is.
   */
  private final Provider<AppAnalyticsDatabase> appAnalyticsDatabaseProvider;

  public AppModule_ProvideAnalyticsDao$app_fullReleaseFactory(AppModule module,
      Provider<AppAnalyticsDatabase> appAnalyticsDatabaseProvider) {
    this.module = module;
    this.appAnalyticsDatabaseProvider = appAnalyticsDatabaseProvider;
  }

  @Override
  public AppAnalyticsDao get() {
    return provideAnalyticsDao$app_fullRelease(module, appAnalyticsDatabaseProvider.get());
  }

  public static AppModule_ProvideAnalyticsDao$app_fullReleaseFactory create(AppModule module,
      Provider<AppAnalyticsDatabase> appAnalyticsDatabaseProvider) {
    return new AppModule_ProvideAnalyticsDao$app_fullReleaseFactory(module, appAnalyticsDatabaseProvider);
  }

  /**
   * Static path that needs no factory instance. The null check means the module method must not
   * return null here.
   */
  public static AppAnalyticsDao provideAnalyticsDao$app_fullRelease(AppModule instance,
      AppAnalyticsDatabase appAnalyticsDatabase) {
    return Preconditions.checkNotNull(instance.provideAnalyticsDao$app_fullRelease(appAnalyticsDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
