/*
 * Gives an already built HomePresenter its lifecycle provider, context and HomeService. The
 * constructor and create only keep the three providers. Each injectMembers call then gets one
 * value from each provider, sends the first two to BasePresenter_MembersInjector and writes the
 * third into homeService. injectHomeService is static and public, so it can set that one field
 * without the other two.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.HomeService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HomeService> homeServiceProvider;

  public HomePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HomeService> homeServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HomeService> homeServiceProvider) {  
    return new HomePresenter_MembersInjector(lifecycleProvider, contextProvider, homeServiceProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {  
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Running injectMembers twice replaces homeService with a second value from the provider.
    injectHomeService(instance, homeServiceProvider.get());
  }

  public static void injectHomeService(HomePresenter instance, HomeService homeService) {  
    // A direct write to homeService, which therefore must stay visible to this package.
    instance.homeService = homeService;
  }
}
