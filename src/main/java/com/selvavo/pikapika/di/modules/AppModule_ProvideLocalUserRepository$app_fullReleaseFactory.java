/*
 * Builds a LocalUserRepository by passing the UserDao from its provider to AppModule. create wires
 * the factory, and get resolves the DAO and delegates to the static provide method, which rejects
 * a null result.
 */
package com.selvavo.pikapika.di.modules;

import com.selvavo.pikapika.data.local.db.UserDao;
import com.selvavo.pikapika.data.repos.LocalUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocalUserRepository$app_fullReleaseFactory implements Factory<LocalUserRepository> {
  private final AppModule module;

  private final Provider<UserDao> userDaoProvider;

  public AppModule_ProvideLocalUserRepository$app_fullReleaseFactory(AppModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public LocalUserRepository get() {
    // The UserDao provider is asked on every call, so this factory adds no caching of either the
    // DAO or the repository.
    return provideLocalUserRepository$app_fullRelease(module, userDaoProvider.get());
  }

  public static AppModule_ProvideLocalUserRepository$app_fullReleaseFactory create(
      AppModule module, Provider<UserDao> userDaoProvider) {
    return new AppModule_ProvideLocalUserRepository$app_fullReleaseFactory(module, userDaoProvider);
  }

  public static LocalUserRepository provideLocalUserRepository$app_fullRelease(AppModule instance,
      UserDao userDao) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideLocalUserRepository$app_fullRelease(userDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
