/*
 * Builds AppRepositoryImpl for Dagger from four providers: the allowed-apps DAO, the APK info
 * extractor, the preferences helper and the API. Each call to get asks every provider for a value
 * and passes the four values to newInstance in that order, so a new repository is made per call.
 * create and the constructor only store the providers, so nothing is resolved until get runs.
 */
package com.selvavo.pikapika.data.repos;

import com.selvavo.pikapika.data.local.db.AllowedAppsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryImpl_Factory implements Factory<AppRepositoryImpl> {
  private final Provider<AllowedAppsDao> appDaoProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  public AppRepositoryImpl_Factory(Provider<AllowedAppsDao> appDaoProvider,
      Provider<ApkInfoExtractor> extractorProvider, Provider<PreferencesHelper> helperProvider,
      Provider<PikaPikaApi> pikaPikaApiProvider) {
    this.appDaoProvider = appDaoProvider;
    this.extractorProvider = extractorProvider;
    this.helperProvider = helperProvider;
    this.pikaPikaApiProvider = pikaPikaApiProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    // The argument order must match the AppRepositoryImpl constructor. Swapping two providers of
    // different types would not compile, so order errors show up at build time.
    return newInstance(appDaoProvider.get(), extractorProvider.get(), helperProvider.get(), pikaPikaApiProvider.get());
  }

  public static AppRepositoryImpl_Factory create(Provider<AllowedAppsDao> appDaoProvider,
      Provider<ApkInfoExtractor> extractorProvider, Provider<PreferencesHelper> helperProvider,
      Provider<PikaPikaApi> pikaPikaApiProvider) {
    return new AppRepositoryImpl_Factory(appDaoProvider, extractorProvider, helperProvider, pikaPikaApiProvider);
  }

  public static AppRepositoryImpl newInstance(AllowedAppsDao appDao, ApkInfoExtractor extractor,
      PreferencesHelper helper, PikaPikaApi pikaPikaApi) {
    return new AppRepositoryImpl(appDao, extractor, helper, pikaPikaApi);
  }
}
