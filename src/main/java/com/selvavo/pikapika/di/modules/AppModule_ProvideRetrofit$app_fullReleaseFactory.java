/*
 * Assembles a Retrofit instance from three inputs: a GsonConverterFactory, an OkHttpClient and an
 * RxJava2CallAdapterFactory. Each input comes from its own provider and is passed to AppModule.
 * create wires the factory with the three providers. get resolves them and delegates to the static
 * provide method, which rejects a null result.
 */
package com.selvavo.pikapika.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_ProvideRetrofit$app_fullReleaseFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<GsonConverterFactory> gsonConProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxCallAdapterProvider;

  /**
   * Only stores the providers, so the converter, client and call adapter are not built until get
   * runs.
   */
  public AppModule_ProvideRetrofit$app_fullReleaseFactory(AppModule module,
      Provider<GsonConverterFactory> gsonConProvider, Provider<OkHttpClient> clientProvider,
      Provider<RxJava2CallAdapterFactory> rxCallAdapterProvider) {
    this.module = module;
    this.gsonConProvider = gsonConProvider;
    this.clientProvider = clientProvider;
    this.rxCallAdapterProvider = rxCallAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are asked again on every call, in the order converter, client, call
    // adapter. A Retrofit built here therefore reflects whatever those providers return at that
    // moment.
    return provideRetrofit$app_fullRelease(module, gsonConProvider.get(), clientProvider.get(), rxCallAdapterProvider.get());
  }

  public static AppModule_ProvideRetrofit$app_fullReleaseFactory create(AppModule module,
      Provider<GsonConverterFactory> gsonConProvider, Provider<OkHttpClient> clientProvider,
      Provider<RxJava2CallAdapterFactory> rxCallAdapterProvider) {
    return new AppModule_ProvideRetrofit$app_fullReleaseFactory(module, gsonConProvider, clientProvider, rxCallAdapterProvider);
  }

  public static Retrofit provideRetrofit$app_fullRelease(AppModule instance,
      GsonConverterFactory gsonCon, OkHttpClient client, RxJava2CallAdapterFactory rxCallAdapter) {
    // The three objects go to the module in the same order as the parameters. A null return makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit$app_fullRelease(gsonCon, client, rxCallAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
