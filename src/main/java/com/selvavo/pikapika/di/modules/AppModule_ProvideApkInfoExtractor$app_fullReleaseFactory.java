/*
 * Supplies ApkInfoExtractor by resolving an Application and a PreferencesHelper and handing both
 * to AppModule's provideApkInfoExtractor$app_fullRelease. get() resolves both providers on every
 * call, Application first and then the helper, because Java evaluates arguments left to right. A
 * null result from the module ends in NullPointerException.
 */
package com.selvavo.pikapika.di.modules;

import android.app.Application;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApkInfoExtractor$app_fullReleaseFactory implements Factory<ApkInfoExtractor> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  /**
   * Kept as a provider so the helper is resolved only when an extractor is actually built.
   */
  private final Provider<PreferencesHelper> helperProvider;

  public AppModule_ProvideApkInfoExtractor$app_fullReleaseFactory(AppModule module,
      Provider<Application> appProvider, Provider<PreferencesHelper> helperProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ApkInfoExtractor get() {
    // Each call asks both providers again. If either is unscoped, each extractor gets its own
    // fresh dependencies.
    return provideApkInfoExtractor$app_fullRelease(module, appProvider.get(), helperProvider.get());
  }

  public static AppModule_ProvideApkInfoExtractor$app_fullReleaseFactory create(AppModule module,
      Provider<Application> appProvider, Provider<PreferencesHelper> helperProvider) {
    return new AppModule_ProvideApkInfoExtractor$app_fullReleaseFactory(module, appProvider, helperProvider);
  }

  /**
   * The module is passed in as an explicit instance, so the same logic can be used with any
   * AppModule without a factory object.
   */
  public static ApkInfoExtractor provideApkInfoExtractor$app_fullRelease(AppModule instance,
      Application app, PreferencesHelper helper) {
    return Preconditions.checkNotNull(instance.provideApkInfoExtractor$app_fullRelease(app, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
