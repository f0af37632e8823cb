/*
 * Injects a CreateNovelStepOnePresenter with three values taken from providers: the RxLifecycle
 * LifecycleProvider and Context belonging to the base presenter, then the WriteService for this
 * presenter's own calls. Nothing is cached here; each injectMembers call pulls new values, so one
 * injector can serve several presenter instances.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNovelStepOnePresenter_MembersInjector implements MembersInjector<CreateNovelStepOnePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public CreateNovelStepOnePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<CreateNovelStepOnePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new CreateNovelStepOnePresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(CreateNovelStepOnePresenter instance) {
    // Order runs from the base presenter's fields to the subclass field, with each provider
    // queried once; the base injector's static helpers do the first two assignments.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(CreateNovelStepOnePresenter instance, WriteService mService) {
    // Writes the field directly, which only compiles while mService remains accessible from this
    // package.
    instance.mService = mService;
  }
}
