/*
 * Produces UserServiceImpl objects for Dagger by constructing one with no arguments and then
 * setting its repository from the stored provider through UserServiceImpl_MembersInjector.
 */
package com.zenridor.reads.usercenter.service.impl;

import com.zenridor.reads.usercenter.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  private final Provider<UserRepository> repositoryProvider;

  public UserServiceImpl_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserServiceImpl get() {
    UserServiceImpl instance = newInstance();
    // Each get call fetches one repository from the provider; whether instances are shared depends
    // on how that provider is scoped.
    UserServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static UserServiceImpl_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UserServiceImpl_Factory(repositoryProvider);
  }

  public static UserServiceImpl newInstance() {
    return new UserServiceImpl();
  }
}
