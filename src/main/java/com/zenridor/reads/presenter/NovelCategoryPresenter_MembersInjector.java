/*
 * Sets the dependencies of a NovelCategoryPresenter that was made elsewhere. The providers are
 * stored unread, and each injectMembers call pulls one value from each. The lifecycle provider and
 * the context go through BasePresenter_MembersInjector, then the NovelReadService goes into
 * mService. NovelCategoryPresenter_Factory.get uses the static injectMService from this class for
 * its own instances.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelReadService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovelCategoryPresenter_MembersInjector implements MembersInjector<NovelCategoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelReadService> mServiceProvider;

  public NovelCategoryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<NovelCategoryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {  
    return new NovelCategoryPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(NovelCategoryPresenter instance) {  
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The last step, so the presenter's own field is written only after both base-class calls
    // return.
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(NovelCategoryPresenter instance, NovelReadService mService) {  
    // Direct assignment; mService must stay accessible to this package, and null is not checked.
    instance.mService = mService;
  }
}
