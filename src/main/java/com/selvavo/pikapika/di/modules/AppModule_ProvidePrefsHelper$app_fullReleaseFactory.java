/*
 * Builds a PreferencesHelper by passing the SharedPreferences from its provider to AppModule.
 * create wires the factory, and get resolves the preferences and delegates to the static provide
 * method, which rejects a null result.
 */
package com.selvavo.pikapika.di.modules;

import android.content.SharedPreferences;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsHelper$app_fullReleaseFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvidePrefsHelper$app_fullReleaseFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The SharedPreferences provider is queried on every call, and the module method runs again
    // each time. Any sharing of one helper must come from outside this factory.
    return providePrefsHelper$app_fullRelease(module, preferencesProvider.get());
  }

  public static AppModule_ProvidePrefsHelper$app_fullReleaseFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvidePrefsHelper$app_fullReleaseFactory(module, preferencesProvider);
  }

  public static PreferencesHelper providePrefsHelper$app_fullRelease(AppModule instance,
      SharedPreferences preferences) {
    // A null from the module method ends in a NullPointerException with this message rather than
    // an injected null.
    return Preconditions.checkNotNull(instance.providePrefsHelper$app_fullRelease(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
