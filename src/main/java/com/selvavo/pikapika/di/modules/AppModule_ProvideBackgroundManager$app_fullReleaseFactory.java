/*
 * Builds a BackgroundTaskManager by passing the Application from its provider to AppModule. create
 * wires the factory, and get resolves the Application and delegates to the static provide method.
 */
package com.selvavo.pikapika.di.modules;

import android.app.Application;

import com.selvavo.pikapika.services.BackgroundTaskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBackgroundManager$app_fullReleaseFactory implements Factory<BackgroundTaskManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideBackgroundManager$app_fullReleaseFactory(AppModule module,
                                                                                      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BackgroundTaskManager get() {
    // The Application provider is queried on each get, and the module method runs again every
    // time.
    return provideBackgroundManager$app_fullRelease(module, appProvider.get());
  }

  public static AppModule_ProvideBackgroundManager$app_fullReleaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideBackgroundManager$app_fullReleaseFactory(module, appProvider);
  }

  public static BackgroundTaskManager provideBackgroundManager$app_fullRelease(
      AppModule instance, Application app) {
    // A null from the module method becomes a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(instance.provideBackgroundManager$app_fullRelease(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
