/*
 * Creates BackgroundTaskManager objects from a Context provider, calling the constructor directly
 * on each get() and keeping no cached instance.
 */
package com.selvavo.pikapika.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundTaskManager_Factory implements Factory<BackgroundTaskManager> {
  private final Provider<Context> contextProvider;

  public BackgroundTaskManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundTaskManager get() {
    // The context is taken from the provider anew each time, so each call yields a separate
    // manager built around whatever context the provider returns.
    return newInstance(contextProvider.get());
  }

  public static BackgroundTaskManager_Factory create(Provider<Context> contextProvider) {
    return new BackgroundTaskManager_Factory(contextProvider);
  }

  public static BackgroundTaskManager newInstance(Context context) {
    return new BackgroundTaskManager(context);
  }
}
