/*
 * Builds UserRepositoryImpl for Dagger from the API and the preferences helper. get resolves both
 * providers on every call and hands the values to newInstance, so each call produces a new
 * repository.
 */
package com.selvavo.pikapika.data.repos;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<PikaPikaApi> pikaPikaApiProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public UserRepositoryImpl_Factory(Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.pikaPikaApiProvider = pikaPikaApiProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The API comes first and the helper second, matching the UserRepositoryImpl constructor.
    return newInstance(pikaPikaApiProvider.get(), helperProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<PikaPikaApi> pikaPikaApiProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new UserRepositoryImpl_Factory(pikaPikaApiProvider, helperProvider);
  }

  public static UserRepositoryImpl newInstance(PikaPikaApi pikaPikaApi,
      PreferencesHelper helper) {
    return new UserRepositoryImpl(pikaPikaApi, helper);
  }
}
