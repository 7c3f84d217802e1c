/*
 * Supplies the RxJava2CallAdapterFactory that AppModule creates, with no input besides the module.
 * get delegates to the static provide method, which throws if the module returns null.
 */
package com.selvavo.pikapika.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class AppModule_ProvideRxJava2CallAdapterFactory$app_fullReleaseFactory implements Factory<RxJava2CallAdapterFactory> {
  private final AppModule module;

  public AppModule_ProvideRxJava2CallAdapterFactory$app_fullReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // The module method runs on every call, and this factory holds no adapter factory of its own.
    return provideRxJava2CallAdapterFactory$app_fullRelease(module);
  }

  public static AppModule_ProvideRxJava2CallAdapterFactory$app_fullReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideRxJava2CallAdapterFactory$app_fullReleaseFactory(module);
  }

  public static RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory$app_fullRelease(
      AppModule instance) {
    // A null return becomes a NullPointerException with the message below rather than an injected
    // null.
    return Preconditions.checkNotNull(instance.provideRxJava2CallAdapterFactory$app_fullRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
