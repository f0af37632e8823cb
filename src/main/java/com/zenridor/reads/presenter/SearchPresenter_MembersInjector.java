/*
 * Completes a SearchPresenter by setting its injectable fields, implementing Dagger's
 * MembersInjector. Providers for the lifecycle provider, the context and the SearchService are
 * held as final fields. Every injectMembers call fetches from each provider, sets the two base
 * fields through the BasePresenter helper and then sets the service field.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.SearchService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector
    implements MembersInjector<SearchPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SearchService> serviceProvider;

  public SearchPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<SearchService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Fetches happen at injection time, not construction time, so each injection asks every
    // provider again.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<SearchService> serviceProvider) {
    return new SearchPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  /**
   * Static direct assignment with no null check; callable on its own without an injector instance.
   */
  public static void injectService(
      SearchPresenter instance, SearchService service) {
    instance.service = service;
  }
}
