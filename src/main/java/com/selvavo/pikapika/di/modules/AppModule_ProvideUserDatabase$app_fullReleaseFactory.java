/*
 * Produces UserDatabase objects from the Application supplied by a provider, delegating
 * construction to AppModule and refusing a null result. No instance is cached here; every get()
 * call reaches the module method again.
 */
package com.selvavo.pikapika.di.modules;

import android.app.Application;

import com.selvavo.pikapika.data.local.db.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDatabase$app_fullReleaseFactory implements Factory<UserDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideUserDatabase$app_fullReleaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UserDatabase get() {
    // The Application is fetched fresh from its provider before each module call, then handed
    // straight to the static helper.
    return provideUserDatabase$app_fullRelease(module, appProvider.get());
  }

  public static AppModule_ProvideUserDatabase$app_fullReleaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideUserDatabase$app_fullReleaseFactory(module, appProvider);
  }

  public static UserDatabase provideUserDatabase$app_fullRelease(AppModule instance,
      Application app) {
    // checkNotNull makes a null database from the module fail at this point with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserDatabase$app_fullRelease(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
