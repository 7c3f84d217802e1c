/*
 * Builds UserDao objects by fetching a UserDatabase from its provider and passing it to
 * AppModule's DAO method, with a null check on the result. Each get() asks the database provider
 * again and reruns the module method.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.local.db.UserDao;
import com.selvavo.pikapika.data.local.db.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDao$app_fullReleaseFactory implements Factory<UserDao> {
  private final AppModule module;

  private final Provider<UserDatabase> userDatabaseProvider;

  public AppModule_ProvideUserDao$app_fullReleaseFactory(AppModule module,
      Provider<UserDatabase> userDatabaseProvider) {
    this.module = module;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The database provider is queried on every call, so this factory shares a database only if
    // that provider returns the same instance each time.
    return provideUserDao$app_fullRelease(module, userDatabaseProvider.get());
  }

  public static AppModule_ProvideUserDao$app_fullReleaseFactory create(AppModule module,
      Provider<UserDatabase> userDatabaseProvider) {
    return new AppModule_ProvideUserDao$app_fullReleaseFactory(module, userDatabaseProvider);
  }

  public static UserDao provideUserDao$app_fullRelease(AppModule instance,
      UserDatabase userDatabase) {
    // A null DAO from the module becomes a NullPointerException with this message instead of a
    // null return.
    return Preconditions.checkNotNull(instance.provideUserDao$app_fullRelease(userDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
