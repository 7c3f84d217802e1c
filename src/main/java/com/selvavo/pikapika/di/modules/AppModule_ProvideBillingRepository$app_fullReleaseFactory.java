/*
 * Produces a BillingRepository from the Application supplied by its provider, through AppModule.
 * create wires the factory, and get resolves the Application and delegates to the static provide
 * method, which refuses a null return.
 */
package com.selvavo.pikapika.di.modules;

import android.app.Application;

import com.selvavo.pikapika.billing.local.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBillingRepository$app_fullReleaseFactory implements Factory<BillingRepository> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideBillingRepository$app_fullReleaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BillingRepository get() {
    // Each call fetches the Application again and invokes the module method again. This factory
    // keeps no instance between calls.
    return provideBillingRepository$app_fullRelease(module, appProvider.get());
  }

  public static AppModule_ProvideBillingRepository$app_fullReleaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideBillingRepository$app_fullReleaseFactory(module, appProvider);
  }

  public static BillingRepository provideBillingRepository$app_fullRelease(AppModule instance,
      Application app) {
    // A null from the module method ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBillingRepository$app_fullRelease(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
