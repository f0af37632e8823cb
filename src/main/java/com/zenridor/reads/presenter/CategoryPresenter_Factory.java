/*
 * Builds CategoryPresenter objects for Dagger: get creates one through the no-argument constructor
 * and then fills its fields, because nothing is passed to the constructor. Only the providers are
 * stored, so their values are looked up on each call to get rather than when the factory is built.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelReadService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelReadService> mServiceProvider;

  public CategoryPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public CategoryPresenter get() {  
    // Base-class fields go in before mService, the same order
    // CategoryPresenter_MembersInjector.injectMembers uses.
    CategoryPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reuses the injector's static setter, so the field assignment is written in one place only.
    CategoryPresenter_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static CategoryPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    return new CategoryPresenter_Factory(lifecycleProvider, contextProvider, mServiceProvider);
  }

  public static CategoryPresenter newInstance() {  
    return new CategoryPresenter();
  }
}
