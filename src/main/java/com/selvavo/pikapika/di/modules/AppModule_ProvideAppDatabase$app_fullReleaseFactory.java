/*
 * Supplies AllowedAppsDatabase by giving the Application from its provider to AppModule's
 * provideAppDatabase$app_fullRelease. The Application is fetched on every get() call, and a null
 * result from the module raises NullPointerException.
 */
package com.selvavo.pikapika.di.modules;

import android.app.Application;

import com.selvavo.pikapika.data.local.db.AllowedAppsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabase$app_fullReleaseFactory implements Factory<AllowedAppsDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAppDatabase$app_fullReleaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Two calls yield two module invocations. Sharing one database needs a scoped wrapper around
   * this factory.
   */
  @Override
  public AllowedAppsDatabase get() {
    return provideAppDatabase$app_fullRelease(module, appProvider.get());
  }

  /**
   * create and the constructor behave the same, storing the module and provider without resolving
   * anything.
   */
  public static AppModule_ProvideAppDatabase$app_fullReleaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAppDatabase$app_fullReleaseFactory(module, appProvider);
  }

  public static AllowedAppsDatabase provideAppDatabase$app_fullRelease(AppModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideAppDatabase$app_fullRelease(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
