/*
 * Fills the injectable fields of a CategoryPresenter that already exists, under Dagger's
 * MembersInjector contract. injectMembers takes one value from each provider at call time. It
 * passes the lifecycle provider and the context to BasePresenter_MembersInjector, then stores the
 * NovelReadService. CategoryPresenter_Factory calls the static injectMService directly after it
 * builds a new instance.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelReadService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelReadService> mServiceProvider;

  public CategoryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<CategoryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    return new CategoryPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {  
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(CategoryPresenter instance, NovelReadService mService) {  
    // Writes the field directly, so mService must stay visible to this package; whatever value
    // arrives, including null, is stored as it is.
    instance.mService = mService;
  }
}
