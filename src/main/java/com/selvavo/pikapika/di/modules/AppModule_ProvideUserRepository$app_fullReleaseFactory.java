/*
 * Creates UserRepository objects by combining the API client and preferences helper from two
 * providers and calling AppModule's repository method. get() resolves both providers on each call,
 * and the static helper turns a null module result into an exception. Tests or manual wiring can
 * call the static helper directly with ready objects, skipping the providers.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.data.repos.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepository$app_fullReleaseFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<PikaPikaApi> apiProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public AppModule_ProvideUserRepository$app_fullReleaseFactory(AppModule module,
      Provider<PikaPikaApi> apiProvider, Provider<PreferencesHelper> helperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public UserRepository get() {
    // The API provider is resolved before the helper provider, so if the API provider throws, the
    // helper provider is never called.
    return provideUserRepository$app_fullRelease(module, apiProvider.get(), helperProvider.get());
  }

  public static AppModule_ProvideUserRepository$app_fullReleaseFactory create(AppModule module,
      Provider<PikaPikaApi> apiProvider, Provider<PreferencesHelper> helperProvider) {
    return new AppModule_ProvideUserRepository$app_fullReleaseFactory(module, apiProvider, helperProvider);
  }

  public static UserRepository provideUserRepository$app_fullRelease(AppModule instance,
      PikaPikaApi api, PreferencesHelper helper) {
    // A null from the module's method throws a NullPointerException with this message, so injected
    // UserRepository fields never receive null.
    return Preconditions.checkNotNull(instance.provideUserRepository$app_fullRelease(api, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
