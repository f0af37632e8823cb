/*
 * Populates a CreateNovelStepThreePresenter: the lifecycle provider and Context used by the base
 * presenter come first, then the WriteService that this presenter holds in mService. The three
 * providers are stored at construction and read on every injectMembers call, so repeated
 * injections may hand out different objects when a provider is unscoped.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNovelStepThreePresenter_MembersInjector implements MembersInjector<CreateNovelStepThreePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public CreateNovelStepThreePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<CreateNovelStepThreePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new CreateNovelStepThreePresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(CreateNovelStepThreePresenter instance) {
    // The two inherited fields are handed to the base presenter's injector helpers; only mService
    // is assigned by this class. Each provider is read exactly once here.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(CreateNovelStepThreePresenter instance, WriteService mService) {
    // Static so the same assignment can be reused without an injector instance; it depends on
    // mService being visible to this package.
    instance.mService = mService;
  }
}
