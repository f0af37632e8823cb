/*
 * Fills in an existing NovelDetailPresenter: a lifecycle provider and a context through
 * BasePresenter_MembersInjector, and a NovelDetailService in its service field. The providers are
 * saved by the constructor and read only when injectMembers runs, once each. The static
 * injectService sets just the service, so callers can replace it without touching the base-class
 * fields.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelDetailService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovelDetailPresenter_MembersInjector implements MembersInjector<NovelDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelDetailService> serviceProvider;

  public NovelDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelDetailService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NovelDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelDetailService> serviceProvider) {  
    return new NovelDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(NovelDetailPresenter instance) {  
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Applied last; calling injectMembers a second time overwrites every field with new provider
    // values.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(NovelDetailPresenter instance, NovelDetailService service) {  
    // Writes to service directly, which requires the field to stay visible from this package.
    instance.service = service;
  }
}
