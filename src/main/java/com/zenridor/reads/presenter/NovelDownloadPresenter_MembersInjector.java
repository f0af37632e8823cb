/*
 * Fills the injectable fields of an existing NovelDownloadPresenter, implementing Dagger's
 * MembersInjector. The three providers are stored at construction. Each injectMembers call asks
 * every provider for a value, passes the lifecycle provider and context to the shared
 * BasePresenter injector, and then sets the presenter's own service field.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelReadService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovelDownloadPresenter_MembersInjector
    implements MembersInjector<NovelDownloadPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelReadService> mServiceProvider;

  public NovelDownloadPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public void injectMembers(NovelDownloadPresenter instance) {
    // Base-class members are set first, then the subclass field; each get() may return a new or a
    // shared instance, as the provider's binding decides.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static MembersInjector<NovelDownloadPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelReadService> mServiceProvider) {
    return new NovelDownloadPresenter_MembersInjector(
        lifecycleProvider, contextProvider, mServiceProvider);
  }

  /**
   * Static, so it can be called without an injector instance; it writes the field directly with no
   * null check, so a null service is stored as given.
   */
  public static void injectMService(
      NovelDownloadPresenter instance, NovelReadService mService) {
    instance.mService = mService;
  }
}
