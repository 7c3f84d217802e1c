/*
 * Supplies UserAppPrefsRepository objects to a Dagger graph. It pulls the API client, APK info
 * extractor, allowed-apps DAO and preferences helper from four providers and passes them to the
 * matching AppModule method. The factory keeps no cached repository, so each get() call runs the
 * module method again. The static helper rejects a null result before it reaches the caller.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.local.db.AllowedAppsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserAppPrefsRepository$app_fullReleaseFactory implements Factory<UserAppPrefsRepository> {
  private final AppModule module;

  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  private final Provider<AllowedAppsDao> appDaoProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public AppModule_ProvideUserAppPrefsRepository$app_fullReleaseFactory(AppModule module,
      Provider<PikaPikaApi> pikaPikaApiProvider, Provider<ApkInfoExtractor> extractorProvider,
      Provider<AllowedAppsDao> appDaoProvider, Provider<PreferencesHelper> helperProvider) {
    this.module = module;
    this.pikaPikaApiProvider = pikaPikaApiProvider;
    this.extractorProvider = extractorProvider;
    this.appDaoProvider = appDaoProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public UserAppPrefsRepository get() {
    // The providers are resolved left to right (API, extractor, DAO, helper), following Java
    // argument evaluation order, so an exception from one provider means the later providers are
    // never asked.
    return provideUserAppPrefsRepository$app_fullRelease(module, pikaPikaApiProvider.get(), extractorProvider.get(), appDaoProvider.get(), helperProvider.get());
  }

  /**
   * Only stores the module and providers without calling them, so no dependency is built until
   * get() runs.
   */
  public static AppModule_ProvideUserAppPrefsRepository$app_fullReleaseFactory create(
      AppModule module, Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<ApkInfoExtractor> extractorProvider, Provider<AllowedAppsDao> appDaoProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new AppModule_ProvideUserAppPrefsRepository$app_fullReleaseFactory(module, pikaPikaApiProvider, extractorProvider, appDaoProvider, helperProvider);
  }

  public static UserAppPrefsRepository provideUserAppPrefsRepository$app_fullRelease(
      AppModule instance, PikaPikaApi pikaPikaApi, ApkInfoExtractor extractor,
      AllowedAppsDao appsDao, PreferencesHelper helper) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
    // module method returns null, so get() never hands null to a caller.
    return Preconditions.checkNotNull(instance.provideUserAppPrefsRepository$app_fullRelease(pikaPikaApi, extractor, appsDao, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
