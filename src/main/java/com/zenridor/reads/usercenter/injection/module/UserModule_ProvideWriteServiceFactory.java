/*
 * Adapts UserModule's provideWriteService method to Dagger's Factory interface so that a
 * UserService can be requested from the graph. Each get call pulls a UserServiceImpl from the held
 * provider and passes it through the module, which decides what UserService the caller receives.
 */
package com.zenridor.reads.usercenter.injection.module;

import com.zenridor.reads.usercenter.service.UserService;
import com.zenridor.reads.usercenter.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideWriteServiceFactory implements Factory<UserService> {
  private final UserModule module;

  private final Provider<UserServiceImpl> writeServiceProvider;

  public UserModule_ProvideWriteServiceFactory(
      UserModule module, Provider<UserServiceImpl> writeServiceProvider) {
    this.module = module;
    this.writeServiceProvider = writeServiceProvider;
  }

  @Override
  public UserService get() {
    return provideWriteService(module, writeServiceProvider.get());
  }

  public static UserModule_ProvideWriteServiceFactory create(
      UserModule module, Provider<UserServiceImpl> writeServiceProvider) {
    return new UserModule_ProvideWriteServiceFactory(module, writeServiceProvider);
  }

  public static UserService provideWriteService(UserModule instance, UserServiceImpl impl) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideWriteService(impl));
  }
}
