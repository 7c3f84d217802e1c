/*
 * Builds LocalUserRepositoryImpl for Dagger. get pulls a UserDao from its provider on each call
 * and passes it to newInstance, which constructs a new repository around that DAO.
 */
package com.selvavo.pikapika.data.repos;

import com.selvavo.pikapika.data.local.db.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUserRepositoryImpl_Factory implements Factory<LocalUserRepositoryImpl> {
  private final Provider<UserDao> userDaoProvider;

  public LocalUserRepositoryImpl_Factory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public LocalUserRepositoryImpl get() {
    return newInstance(userDaoProvider.get());
  }

  public static LocalUserRepositoryImpl_Factory create(Provider<UserDao> userDaoProvider) {
    return new LocalUserRepositoryImpl_Factory(userDaoProvider);
  }

  public static LocalUserRepositoryImpl newInstance(UserDao userDao) {
    return new LocalUserRepositoryImpl(userDao);
  }
}
