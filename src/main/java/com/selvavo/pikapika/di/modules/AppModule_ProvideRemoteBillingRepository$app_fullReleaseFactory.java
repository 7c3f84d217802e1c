/*
 * Builds a RemoteBillingRepository by passing the BillingRemoteApi from its provider to AppModule.
 * create wires the factory, and get resolves the API and delegates to the static provide method,
 * which refuses a null result.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.billing.remote.BillingRemoteApi;
import com.selvavo.pikapika.billing.remote.RemoteBillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteBillingRepository$app_fullReleaseFactory implements Factory<RemoteBillingRepository> {
  private final AppModule module;

  private final Provider<BillingRemoteApi> billingRemoteApiProvider;

  public AppModule_ProvideRemoteBillingRepository$app_fullReleaseFactory(AppModule module,
      Provider<BillingRemoteApi> billingRemoteApiProvider) {
    this.module = module;
    this.billingRemoteApiProvider = billingRemoteApiProvider;
  }

  @Override
  public RemoteBillingRepository get() {
    // The BillingRemoteApi provider is asked on each call. That API in turn depends on Retrofit,
    // so a get here can trigger that whole chain through the provider.
    return provideRemoteBillingRepository$app_fullRelease(module, billingRemoteApiProvider.get());
  }

  public static AppModule_ProvideRemoteBillingRepository$app_fullReleaseFactory create(
      AppModule module, Provider<BillingRemoteApi> billingRemoteApiProvider) {
    return new AppModule_ProvideRemoteBillingRepository$app_fullReleaseFactory(module, billingRemoteApiProvider);
  }

  public static RemoteBillingRepository provideRemoteBillingRepository$app_fullRelease(
      AppModule instance, BillingRemoteApi billingRemoteApi) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so the caller never sees null.
    return Preconditions.checkNotNull(instance.provideRemoteBillingRepository$app_fullRelease(billingRemoteApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
