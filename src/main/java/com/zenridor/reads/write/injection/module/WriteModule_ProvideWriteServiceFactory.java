/*
 * Supplies the WriteService binding: each get() obtains a WriteServiceImpl from its provider, runs
 * it through the module's provideWriteService method and returns the result after a null check.
 */
package com.zenridor.reads.write.injection.module;

import com.zenridor.reads.write.service.WriteService;
import com.zenridor.reads.write.service.impl.WriteServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WriteModule_ProvideWriteServiceFactory implements Factory<WriteService> {
  private final WriteModule module;

  private final Provider<WriteServiceImpl> writeServiceProvider;

  public WriteModule_ProvideWriteServiceFactory(
      WriteModule module, Provider<WriteServiceImpl> writeServiceProvider) {
    this.module = module;
    this.writeServiceProvider = writeServiceProvider;
  }

  @Override
  public WriteService get() {
    // The provider is asked again on every call, so whether callers share one implementation
    // depends on how that provider is scoped.
    return provideWriteService(module, writeServiceProvider.get());
  }

  public static WriteModule_ProvideWriteServiceFactory create(
      WriteModule module, Provider<WriteServiceImpl> writeServiceProvider) {
    return new WriteModule_ProvideWriteServiceFactory(module, writeServiceProvider);
  }

  public static WriteService provideWriteService(WriteModule instance, WriteServiceImpl writeService) {
    // A null returned by the module method fails here with an exception instead of reaching the
    // code that asked for a WriteService.
    return Preconditions.checkNotNullFromProvides(instance.provideWriteService(writeService));
  }
}
