/*
 * Sets the fields of an already built NovelReadPresenter through Dagger's MembersInjector. The
 * providers are captured once by the constructor or by create. On each injectMembers call the
 * lifecycle provider and context go through the BasePresenter helper, and the NovelReadService
 * goes into the presenter's service field.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelReadService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovelReadPresenter_MembersInjector
    implements MembersInjector<NovelReadPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelReadService> serviceProvider;

  public NovelReadPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(NovelReadPresenter instance) {
    // Order is base fields, then subclass field; a provider that throws in get() stops injection,
    // leaving any later fields unset.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static MembersInjector<NovelReadPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> serviceProvider) {
    return new NovelReadPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  /**
   * Plain field assignment with no checks, callable without an injector; injectMembers uses it for
   * the last step.
   */
  public static void injectService(
      NovelReadPresenter instance, NovelReadService service) {
    instance.service = service;
  }
}
