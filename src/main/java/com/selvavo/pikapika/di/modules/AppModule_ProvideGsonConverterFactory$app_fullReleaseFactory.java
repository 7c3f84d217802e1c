/*
 * Supplies the GsonConverterFactory that AppModule creates, and needs no input besides the module
 * itself. get delegates to the static provide method, which throws if the module returns null.
 */
package com.selvavo.pikapika.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvideGsonConverterFactory$app_fullReleaseFactory implements Factory<GsonConverterFactory> {
  private final AppModule module;

  public AppModule_ProvideGsonConverterFactory$app_fullReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    // Each call runs the module method again, because this factory stores no result of its own.
    return provideGsonConverterFactory$app_fullRelease(module);
  }

  public static AppModule_ProvideGsonConverterFactory$app_fullReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideGsonConverterFactory$app_fullReleaseFactory(module);
  }

  public static GsonConverterFactory provideGsonConverterFactory$app_fullRelease(AppModule instance) {
    // A null return leads to a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory$app_fullRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
