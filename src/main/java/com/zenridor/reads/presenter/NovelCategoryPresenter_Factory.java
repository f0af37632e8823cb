/*
 * Creates NovelCategoryPresenter instances for Dagger: get calls the no-argument constructor and
 * then sets the lifecycle provider, the context and the NovelReadService. Only the providers are
 * held, so get queries each one on every call. The service is set with
 * NovelCategoryPresenter_MembersInjector.injectMService, which keeps the field write shared with
 * that injector.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelReadService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NovelCategoryPresenter_Factory implements Factory<NovelCategoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelReadService> mServiceProvider;

  public NovelCategoryPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public NovelCategoryPresenter get() {  
    // newInstance does not inject anything, so the fields are empty until the three calls below
    // have run.
    NovelCategoryPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Set after the base fields, matching NovelCategoryPresenter_MembersInjector.injectMembers.
    NovelCategoryPresenter_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static NovelCategoryPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    return new NovelCategoryPresenter_Factory(lifecycleProvider, contextProvider, mServiceProvider);
  }

  public static NovelCategoryPresenter newInstance() {  
    return new NovelCategoryPresenter();
  }
}
