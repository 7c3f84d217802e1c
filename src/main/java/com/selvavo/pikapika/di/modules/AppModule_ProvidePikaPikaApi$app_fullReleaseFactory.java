/*
 * Turns the Retrofit instance from its provider into a PikaPikaApi through AppModule. create wires
 * the factory, and get fetches Retrofit and delegates to the static provide method, which refuses
 * a null return.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.remote.PikaPikaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidePikaPikaApi$app_fullReleaseFactory implements Factory<PikaPikaApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidePikaPikaApi$app_fullReleaseFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PikaPikaApi get() {
    // Retrofit is resolved at call time and fetched anew on each get, so building the factory
    // creates no network objects.
    return providePikaPikaApi$app_fullRelease(module, retrofitProvider.get());
  }

  public static AppModule_ProvidePikaPikaApi$app_fullReleaseFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidePikaPikaApi$app_fullReleaseFactory(module, retrofitProvider);
  }

  public static PikaPikaApi providePikaPikaApi$app_fullRelease(AppModule instance,
      Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.providePikaPikaApi$app_fullRelease(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
