/*
 * Injects dependencies into a ChoiceCategoryPresenter that the caller has already created.
 * injectMembers reads the lifecycle provider, context and NovelReadService from their providers at
 * the moment it runs. It hands the first two to BasePresenter_MembersInjector and then assigns the
 * service. ChoiceCategoryPresenter_Factory.get reuses injectMService, so any change to how the
 * field is set applies to both paths.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelReadService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceCategoryPresenter_MembersInjector implements MembersInjector<ChoiceCategoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelReadService> mServiceProvider;

  public ChoiceCategoryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<ChoiceCategoryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    return new ChoiceCategoryPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(ChoiceCategoryPresenter instance) {  
    // The providers are called in declaration order, so a provider that throws leaves any later
    // fields unset.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(ChoiceCategoryPresenter instance, NovelReadService mService) {  
    // A direct field write: mService must not become private while this assignment exists.
    instance.mService = mService;
  }
}
