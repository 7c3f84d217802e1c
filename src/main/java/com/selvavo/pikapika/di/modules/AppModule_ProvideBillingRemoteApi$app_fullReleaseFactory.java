/*
 * Turns the Retrofit instance from its provider into a BillingRemoteApi through AppModule. create
 * wires the factory, and get fetches Retrofit and delegates to the static provide method, which
 * rejects a null result.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.billing.remote.BillingRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideBillingRemoteApi$app_fullReleaseFactory implements Factory<BillingRemoteApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideBillingRemoteApi$app_fullReleaseFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingRemoteApi get() {
    // Retrofit is resolved only when get runs, not when the factory is created, and it is fetched
    // again on every call.
    return provideBillingRemoteApi$app_fullRelease(module, retrofitProvider.get());
  }

  public static AppModule_ProvideBillingRemoteApi$app_fullReleaseFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideBillingRemoteApi$app_fullReleaseFactory(module, retrofitProvider);
  }

  public static BillingRemoteApi provideBillingRemoteApi$app_fullRelease(AppModule instance,
      Retrofit retrofit) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.provideBillingRemoteApi$app_fullRelease(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
