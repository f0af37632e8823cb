/*
 * Sets the repository field on a UserServiceImpl that already exists, taking the value from the
 * stored UserRepository provider.
 */
package com.zenridor.reads.usercenter.service.impl;

import com.zenridor.reads.usercenter.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserServiceImpl_MembersInjector implements MembersInjector<UserServiceImpl> {
  private final Provider<UserRepository> repositoryProvider;

  public UserServiceImpl_MembersInjector(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserServiceImpl> create(
      Provider<UserRepository> repositoryProvider) {
    return new UserServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserServiceImpl instance) {
    // Overwrites any repository set earlier on the same instance.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UserServiceImpl instance, UserRepository repository) {
    // Shared with UserServiceImpl_Factory; the field must remain visible within this package for
    // this assignment.
    instance.repository = repository;
  }
}
