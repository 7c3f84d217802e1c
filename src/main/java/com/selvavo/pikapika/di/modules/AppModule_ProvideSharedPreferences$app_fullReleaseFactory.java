/*
 * Obtains SharedPreferences by passing the Application from its provider to AppModule. create
 * wires the factory, and get resolves the Application and delegates to the static provide method,
 * which rejects a null result.
 */
package com.selvavo.pikapika.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferences$app_fullReleaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideSharedPreferences$app_fullReleaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched and the module method runs again on each call. This factory
    // caches nothing.
    return provideSharedPreferences$app_fullRelease(module, appProvider.get());
  }

  public static AppModule_ProvideSharedPreferences$app_fullReleaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideSharedPreferences$app_fullReleaseFactory(module, appProvider);
  }

  public static SharedPreferences provideSharedPreferences$app_fullRelease(AppModule instance,
      Application app) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSharedPreferences$app_fullRelease(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
