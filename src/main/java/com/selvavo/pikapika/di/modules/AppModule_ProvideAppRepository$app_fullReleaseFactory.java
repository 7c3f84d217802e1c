/*
 * Supplies AppRepository by resolving four dependencies (allowed-apps DAO, APK info extractor,
 * preferences helper and PikaPikaApi) and passing them to AppModule's
 * provideAppRepository$app_fullRelease. get() resolves all four providers on every call and then
 * invokes the static helper, which rejects a null repository with NullPointerException. Requesting
 * a repository therefore also walks the chains behind each provider, such as the DAO factory
 * reaching the allowed-apps database.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.local.db.AllowedAppsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppRepository$app_fullReleaseFactory implements Factory<AppRepository> {
  private final AppModule module;

  /**
   * Each provider is held unresolved so no dependency is built until get() runs.
   */
  private final Provider<AllowedAppsDao> appDaoProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  private final Provider<PreferencesHelper> prefHelperProvider;

  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  public AppModule_ProvideAppRepository$app_fullReleaseFactory(AppModule module,
      Provider<AllowedAppsDao> appDaoProvider, Provider<ApkInfoExtractor> extractorProvider,
      Provider<PreferencesHelper> prefHelperProvider, Provider<PikaPikaApi> pikaPikaApiProvider) {
    this.module = module;
    this.appDaoProvider = appDaoProvider;
    this.extractorProvider = extractorProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.pikaPikaApiProvider = pikaPikaApiProvider;
  }

  @Override
  public AppRepository get() {
    // Arguments are evaluated left to right, so the DAO is obtained first, then the extractor,
    // then preferences, then the API. If the extractor provider throws, the preferences and API
    // providers are never reached.
    return provideAppRepository$app_fullRelease(module, appDaoProvider.get(), extractorProvider.get(), prefHelperProvider.get(), pikaPikaApiProvider.get());
  }

  public static AppModule_ProvideAppRepository$app_fullReleaseFactory create(AppModule module,
      Provider<AllowedAppsDao> appDaoProvider, Provider<ApkInfoExtractor> extractorProvider,
      Provider<PreferencesHelper> prefHelperProvider, Provider<PikaPikaApi> pikaPikaApiProvider) {
    return new AppModule_ProvideAppRepository$app_fullReleaseFactory(module, appDaoProvider, extractorProvider, prefHelperProvider, pikaPikaApiProvider);
  }

  /**
   * Parameter order must match the module method's signature, because positions, not names, carry
   * the values.
   */
  public static AppRepository provideAppRepository$app_fullRelease(AppModule instance,
      AllowedAppsDao appDao, ApkInfoExtractor extractor, PreferencesHelper prefHelper,
      PikaPikaApi pikaPikaApi) {
    return Preconditions.checkNotNull(instance.provideAppRepository$app_fullRelease(appDao, extractor, prefHelper, pikaPikaApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
