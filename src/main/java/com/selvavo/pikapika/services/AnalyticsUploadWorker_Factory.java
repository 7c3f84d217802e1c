package com.selvavo.pikapika.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.selvavo.pikapika.data.local.db.AppAnalyticsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AnalyticsUploadWorker by constructor with the context, worker parameters, preferences
 * helper, API client, analytics DAO and app info extractor.
 */
public final class AnalyticsUploadWorker_Factory implements Factory<AnalyticsUploadWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  private final Provider<AppAnalyticsDao> analyticsDaoProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  public AnalyticsUploadWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider, Provider<PreferencesHelper> helperProvider,
      Provider<PikaPikaApi> pikaPikaApiProvider, Provider<AppAnalyticsDao> analyticsDaoProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.helperProvider = helperProvider;
    this.pikaPikaApiProvider = pikaPikaApiProvider;
    this.analyticsDaoProvider = analyticsDaoProvider;
    this.extractorProvider = extractorProvider;
  }

  @Override
  public AnalyticsUploadWorker get() {
    return newInstance(contextProvider.get(), workerParamsProvider.get(), helperProvider.get(), pikaPikaApiProvider.get(), analyticsDaoProvider.get(), extractorProvider.get());
  }

  public static AnalyticsUploadWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider, Provider<PreferencesHelper> helperProvider,
      Provider<PikaPikaApi> pikaPikaApiProvider, Provider<AppAnalyticsDao> analyticsDaoProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new AnalyticsUploadWorker_Factory(contextProvider, workerParamsProvider, helperProvider, pikaPikaApiProvider, analyticsDaoProvider, extractorProvider);
  }

  public static AnalyticsUploadWorker newInstance(Context context, WorkerParameters workerParams,
      PreferencesHelper helper, PikaPikaApi pikaPikaApi, AppAnalyticsDao analyticsDao,
      ApkInfoExtractor extractor) {
    return new AnalyticsUploadWorker(context, workerParams, helper, pikaPikaApi, analyticsDao, extractor);
  }
}
