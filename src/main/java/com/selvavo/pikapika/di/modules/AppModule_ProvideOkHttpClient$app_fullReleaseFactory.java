/*
 * Supplies the OkHttpClient that AppModule builds, using no input besides the module. get
 * delegates to the static provide method, which rejects a null result.
 */
package com.selvavo.pikapika.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClient$app_fullReleaseFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClient$app_fullReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // The module method runs on every call, and this factory stores no client of its own.
    return provideOkHttpClient$app_fullRelease(module);
  }

  public static AppModule_ProvideOkHttpClient$app_fullReleaseFactory create(AppModule module) {
    return new AppModule_ProvideOkHttpClient$app_fullReleaseFactory(module);
  }

  public static OkHttpClient provideOkHttpClient$app_fullRelease(AppModule instance) {
    // A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient$app_fullRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
