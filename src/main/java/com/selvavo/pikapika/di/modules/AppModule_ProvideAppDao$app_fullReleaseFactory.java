/*
 * Supplies AllowedAppsDao by taking an AllowedAppsDatabase from its provider and passing it to
 * AppModule's provideAppDao$app_fullRelease. The database is resolved on each get() call. The
 * static helper converts a null module result into NullPointerException with the shown message.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.local.db.AllowedAppsDao;
import com.selvavo.pikapika.data.local.db.AllowedAppsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDao$app_fullReleaseFactory implements Factory<AllowedAppsDao> {
  private final AppModule module;

  /**
   * Requesting a DAO also requests the database through this provider, so the database binding
   * must be present in the same graph.
   */
  private final Provider<AllowedAppsDatabase> allowedAppsDatabaseProvider;

  public AppModule_ProvideAppDao$app_fullReleaseFactory(AppModule module,
      Provider<AllowedAppsDatabase> allowedAppsDatabaseProvider) {
    this.module = module;
    this.allowedAppsDatabaseProvider = allowedAppsDatabaseProvider;
  }

  /**
   * No caching in this factory: every call resolves the database and invokes the module method
   * once.
   */
  @Override
  public AllowedAppsDao get() {
    return provideAppDao$app_fullRelease(module, allowedAppsDatabaseProvider.get());
  }

  public static AppModule_ProvideAppDao$app_fullReleaseFactory create(AppModule module,
      Provider<AllowedAppsDatabase> allowedAppsDatabaseProvider) {
    return new AppModule_ProvideAppDao$app_fullReleaseFactory(module, allowedAppsDatabaseProvider);
  }

  public static AllowedAppsDao provideAppDao$app_fullRelease(AppModule instance,
      AllowedAppsDatabase allowedAppsDatabase) {
    return Preconditions.checkNotNull(instance.provideAppDao$app_fullRelease(allowedAppsDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
