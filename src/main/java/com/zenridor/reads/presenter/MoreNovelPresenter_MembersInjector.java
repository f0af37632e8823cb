/*
 * Injects an existing MoreNovelPresenter with a lifecycle provider, a context and a HomeService,
 * the same service type HomePresenter_MembersInjector uses. injectMembers calls each provider
 * once, passes the first two results to BasePresenter_MembersInjector and stores the last in
 * service. The providers are read only during injection, so their values at that moment are the
 * ones the presenter keeps.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.HomeService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreNovelPresenter_MembersInjector implements MembersInjector<MoreNovelPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HomeService> serviceProvider;

  public MoreNovelPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HomeService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<MoreNovelPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HomeService> serviceProvider) {  
    return new MoreNovelPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MoreNovelPresenter instance) {  
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The presenter's own field is set after the base-class fields.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(MoreNovelPresenter instance, HomeService service) {  
    // A direct field write: service must stay visible to this package, and null is stored as it
    // is.
    instance.service = service;
  }
}
