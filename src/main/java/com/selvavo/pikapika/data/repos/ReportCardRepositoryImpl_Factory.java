/*
 * Builds ReportCardRepositoryImpl for Dagger from an API provider and an APK info extractor
 * provider. get resolves both providers on every call and passes the values, API first and
 * extractor second, to newInstance, which constructs the repository.
 */
package com.selvavo.pikapika.data.repos;

import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportCardRepositoryImpl_Factory implements Factory<ReportCardRepositoryImpl> {
  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  public ReportCardRepositoryImpl_Factory(Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    // The providers are only stored here; they are first resolved when get is called.
    this.pikaPikaApiProvider = pikaPikaApiProvider;
    this.extractorProvider = extractorProvider;
  }

  @Override
  public ReportCardRepositoryImpl get() {
    return newInstance(pikaPikaApiProvider.get(), extractorProvider.get());
  }

  public static ReportCardRepositoryImpl_Factory create(Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new ReportCardRepositoryImpl_Factory(pikaPikaApiProvider, extractorProvider);
  }

  public static ReportCardRepositoryImpl newInstance(PikaPikaApi pikaPikaApi,
      ApkInfoExtractor extractor) {
    return new ReportCardRepositoryImpl(pikaPikaApi, extractor);
  }
}
