/*
 * Builds a ReportCardRepository from a PikaPikaApi and an ApkInfoExtractor, each taken from its
 * own provider and passed to AppModule. create wires the factory with both providers. get resolves
 * both inputs and delegates to the static provide method, which rejects a null result.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.data.repos.ReportCardRepository;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideReportCardRepository$app_fullReleaseFactory implements Factory<ReportCardRepository> {
  private final AppModule module;

  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  public AppModule_ProvideReportCardRepository$app_fullReleaseFactory(AppModule module,
      Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    this.module = module;
    this.pikaPikaApiProvider = pikaPikaApiProvider;
    this.extractorProvider = extractorProvider;
  }

  @Override
  public ReportCardRepository get() {
    // Both providers are queried on every call, the API first and then the extractor, in argument
    // order. No result is kept between calls.
    return provideReportCardRepository$app_fullRelease(module, pikaPikaApiProvider.get(), extractorProvider.get());
  }

  public static AppModule_ProvideReportCardRepository$app_fullReleaseFactory create(
      AppModule module, Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new AppModule_ProvideReportCardRepository$app_fullReleaseFactory(module, pikaPikaApiProvider, extractorProvider);
  }

  public static ReportCardRepository provideReportCardRepository$app_fullRelease(AppModule instance,
      PikaPikaApi api, ApkInfoExtractor extractor) {
    // The module receives the API and the extractor in the same order as the parameters here. A
    // null return makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReportCardRepository$app_fullRelease(api, extractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
