/*
 * Builds NotificationWorker objects from four providers: context, WorkManager WorkerParameters,
 * preferences helper and billing remote API. get() resolves each provider on every call and passes
 * the results to newInstance, which calls the worker constructor with no extra checks. create()
 * only captures the providers, so nothing is resolved until a worker is requested.
 */
package com.selvavo.pikapika.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.selvavo.pikapika.billing.remote.BillingRemoteApi;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationWorker_Factory implements Factory<NotificationWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<BillingRemoteApi> billingRemoteApiProvider;

  public NotificationWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider, Provider<PreferencesHelper> helperProvider,
      Provider<BillingRemoteApi> billingRemoteApiProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.helperProvider = helperProvider;
    this.billingRemoteApiProvider = billingRemoteApiProvider;
  }

  @Override
  public NotificationWorker get() {
    // Providers are resolved in argument order: context, parameters, helper, then billing API. If
    // the billing provider throws, the earlier three have already been created for nothing.
    return newInstance(contextProvider.get(), workerParamsProvider.get(), helperProvider.get(), billingRemoteApiProvider.get());
  }

  public static NotificationWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider, Provider<PreferencesHelper> helperProvider,
      Provider<BillingRemoteApi> billingRemoteApiProvider) {
    return new NotificationWorker_Factory(contextProvider, workerParamsProvider, helperProvider, billingRemoteApiProvider);
  }

  public static NotificationWorker newInstance(Context context, WorkerParameters workerParams,
      PreferencesHelper helper, BillingRemoteApi billingRemoteApi) {
    // The argument order matches the NotificationWorker constructor, and there is no null check
    // because a constructor always returns an object or throws.
    return new NotificationWorker(context, workerParams, helper, billingRemoteApi);
  }
}
