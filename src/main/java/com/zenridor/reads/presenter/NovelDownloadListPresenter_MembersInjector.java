/*
 * Gives a NovelDownloadListPresenter created elsewhere its lifecycle provider, its context and a
 * NovelReadService, the service type the category presenters also use. create and the constructor
 * only store the providers. injectMembers calls each one once, at injection time, and sets the
 * base-class fields before mService. The static injectMService can set the service field by
 * itself.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelReadService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovelDownloadListPresenter_MembersInjector implements MembersInjector<NovelDownloadListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelReadService> mServiceProvider;

  public NovelDownloadListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<NovelDownloadListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    return new NovelDownloadListPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(NovelDownloadListPresenter instance) {  
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Because this runs after the base-class calls, an exception from an earlier provider leaves
    // mService unset.
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(NovelDownloadListPresenter instance,
      NovelReadService mService) {  
    // Assigns mService directly, so the field must remain non-private; a null value is stored
    // without a check.
    instance.mService = mService;
  }
}
