/*
 * Builds ApkInfoExtractor objects from a Context provider and a PreferencesHelper provider,
 * following Dagger's Factory contract. get() resolves both providers on each call and hands the
 * values to newInstance, so no extractor is kept here.
 */
package com.selvavo.pikapika.utils;

import android.content.Context;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApkInfoExtractor_Factory implements Factory<ApkInfoExtractor> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> prefsHelperProvider;

  public ApkInfoExtractor_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> prefsHelperProvider) {
    this.contextProvider = contextProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public ApkInfoExtractor get() {
    return newInstance(contextProvider.get(), prefsHelperProvider.get());
  }

  public static ApkInfoExtractor_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> prefsHelperProvider) {
    return new ApkInfoExtractor_Factory(contextProvider, prefsHelperProvider);
  }

  /**
   * Passes the context first, in the constructor's order.
   */
  public static ApkInfoExtractor newInstance(Context context, PreferencesHelper prefsHelper) {
    return new ApkInfoExtractor(context, prefsHelper);
  }
}
