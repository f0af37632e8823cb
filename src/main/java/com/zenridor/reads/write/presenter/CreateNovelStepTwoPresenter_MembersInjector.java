/*
 * Wires a CreateNovelStepTwoPresenter from providers of an RxLifecycle LifecycleProvider, an
 * Android Context and a WriteService. The first two belong to the base presenter and are passed to
 * its injector, and the service is stored in the presenter's mService. Values are fetched from the
 * providers on each injectMembers call, not once at construction.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNovelStepTwoPresenter_MembersInjector implements MembersInjector<CreateNovelStepTwoPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public CreateNovelStepTwoPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<CreateNovelStepTwoPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new CreateNovelStepTwoPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(CreateNovelStepTwoPresenter instance) {
    // Base presenter fields are filled before the subclass field; a provider that fails stops
    // injection partway, leaving later fields unset.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(CreateNovelStepTwoPresenter instance, WriteService mService) {
    // Assigns the field directly, so mService must not be made private.
    instance.mService = mService;
  }
}
