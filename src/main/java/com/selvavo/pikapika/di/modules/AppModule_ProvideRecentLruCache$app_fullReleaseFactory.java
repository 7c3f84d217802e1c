/*
 * Supplies the LruCache, keyed by String and holding AppSessionLocal values, that AppModule
 * creates, using no input besides the module. get delegates to the static provide method, which
 * rejects a null result.
 */
package com.selvavo.pikapika.di.modules;

import android.util.LruCache;

import com.selvavo.pikapika.data.models.AppSessionLocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRecentLruCache$app_fullReleaseFactory implements Factory<LruCache<String, AppSessionLocal>> {
  private final AppModule module;

  public AppModule_ProvideRecentLruCache$app_fullReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LruCache<String, AppSessionLocal> get() {
    // Each call runs the module method again. Without single-instance handling outside this
    // factory, separate callers could get separate caches.
    return provideRecentLruCache$app_fullRelease(module);
  }

  public static AppModule_ProvideRecentLruCache$app_fullReleaseFactory create(AppModule module) {
    return new AppModule_ProvideRecentLruCache$app_fullReleaseFactory(module);
  }

  public static LruCache<String, AppSessionLocal> provideRecentLruCache$app_fullRelease(
      AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRecentLruCache$app_fullRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
