/*
 * Builds UserAppPrefsRepositoryImpl for Dagger from four providers: the API, the APK info
 * extractor, the allowed-apps DAO and the preferences helper. Each get resolves all four providers
 * and passes the values to newInstance, which builds a new repository per call. The parameter
 * order here differs from AppRepositoryImpl_Factory, which takes the same four types, so a change
 * to either constructor needs its own factory updated.
 */
package com.selvavo.pikapika.data.repos;

import com.selvavo.pikapika.data.local.db.AllowedAppsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAppPrefsRepositoryImpl_Factory implements Factory<UserAppPrefsRepositoryImpl> {
  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  private final Provider<AllowedAppsDao> appDaoProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public UserAppPrefsRepositoryImpl_Factory(Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<ApkInfoExtractor> extractorProvider, Provider<AllowedAppsDao> appDaoProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.pikaPikaApiProvider = pikaPikaApiProvider;
    this.extractorProvider = extractorProvider;
    this.appDaoProvider = appDaoProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public UserAppPrefsRepositoryImpl get() {
    // The order is API, extractor, DAO, helper. It must match newInstance and the
    // UserAppPrefsRepositoryImpl constructor.
    return newInstance(pikaPikaApiProvider.get(), extractorProvider.get(), appDaoProvider.get(), helperProvider.get());
  }

  public static UserAppPrefsRepositoryImpl_Factory create(Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<ApkInfoExtractor> extractorProvider, Provider<AllowedAppsDao> appDaoProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new UserAppPrefsRepositoryImpl_Factory(pikaPikaApiProvider, extractorProvider, appDaoProvider, helperProvider);
  }

  public static UserAppPrefsRepositoryImpl newInstance(PikaPikaApi pikaPikaApi,
      ApkInfoExtractor extractor, AllowedAppsDao appDao, PreferencesHelper helper) {
    return new UserAppPrefsRepositoryImpl(pikaPikaApi, extractor, appDao, helper);
  }
}
