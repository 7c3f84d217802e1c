/*
 * Supplies AppAnalyticsDatabase by passing the Application from its provider to AppModule's
 * provideAnalyticsDatabase$app_fullRelease. get() resolves the Application on each call. The
 * static helper rejects a null return from the module with NullPointerException.
 */
package com.selvavo.pikapika.di.modules;

import android.app.Application;

import com.selvavo.pikapika.data.local.db.AppAnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsDatabase$app_fullReleaseFactory implements Factory<AppAnalyticsDatabase> {
  private final AppModule module;

  /**
   * The Application provider is queried on every get() call, not stored at construction time.
   */
  private final Provider<Application> appProvider;

  public AppModule_ProvideAnalyticsDatabase$app_fullReleaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Holds no instance, so two calls run the module method twice. Any single-database behaviour
   * must come from a scope wrapper around this factory.
   */
  @Override
  public AppAnalyticsDatabase get() {
    return provideAnalyticsDatabase$app_fullRelease(module, appProvider.get());
  }

  public static AppModule_ProvideAnalyticsDatabase$app_fullReleaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAnalyticsDatabase$app_fullReleaseFactory(module, appProvider);
  }

  public static AppAnalyticsDatabase provideAnalyticsDatabase$app_fullRelease(AppModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideAnalyticsDatabase$app_fullRelease(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
