/*
 * Builds AnalyticsUploadWorker objects from six providers: context, WorkManager WorkerParameters,
 * preferences helper, API client, analytics DAO and APK info extractor. get() resolves all six on
 * every call and passes them to newInstance, which calls the worker constructor directly. There is
 * no null check here, because a constructor cannot return null, unlike the module-method
 * factories. WorkerParameters comes from a provider like every other argument, so that provider
 * must be able to yield the parameters for the run being built.
 */
package com.selvavo.pikapika.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.selvavo.pikapika.data.local.db.AppAnalyticsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsUploadWorker_Factory implements Factory<AnalyticsUploadWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  private final Provider<AppAnalyticsDao> appAnalyticsDaoProvider;

  private final Provider<ApkInfoExtractor> apkInfoExtractorProvider;

  public AnalyticsUploadWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider, Provider<PreferencesHelper> helperProvider,
      Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<AppAnalyticsDao> appAnalyticsDaoProvider,
      Provider<ApkInfoExtractor> apkInfoExtractorProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.helperProvider = helperProvider;
    this.pikaPikaApiProvider = pikaPikaApiProvider;
    this.appAnalyticsDaoProvider = appAnalyticsDaoProvider;
    this.apkInfoExtractorProvider = apkInfoExtractorProvider;
  }

  @Override
  public AnalyticsUploadWorker get() {
    // All six providers are resolved left to right in constructor-argument order, so a failure in
    // an early provider stops the later ones from being asked.
    return newInstance(contextProvider.get(), workerParamsProvider.get(), helperProvider.get(), pikaPikaApiProvider.get(), appAnalyticsDaoProvider.get(), apkInfoExtractorProvider.get());
  }

  public static AnalyticsUploadWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider, Provider<PreferencesHelper> helperProvider,
      Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<AppAnalyticsDao> appAnalyticsDaoProvider,
      Provider<ApkInfoExtractor> apkInfoExtractorProvider) {
    // Only holds the six providers, so building this factory creates no worker and touches no
    // dependency.
    return new AnalyticsUploadWorker_Factory(contextProvider, workerParamsProvider, helperProvider, pikaPikaApiProvider, appAnalyticsDaoProvider, apkInfoExtractorProvider);
  }

  public static AnalyticsUploadWorker newInstance(Context context, WorkerParameters workerParams,
      PreferencesHelper helper, PikaPikaApi pikaPikaApi, AppAnalyticsDao appAnalyticsDao,
      ApkInfoExtractor apkInfoExtractor) {
    // Arguments must keep this order because they are passed positionally to the
    // AnalyticsUploadWorker constructor.
    return new AnalyticsUploadWorker(context, workerParams, helper, pikaPikaApi, appAnalyticsDao, apkInfoExtractor);
  }
}
