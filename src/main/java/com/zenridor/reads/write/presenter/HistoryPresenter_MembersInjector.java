/*
 * Supplies a HistoryPresenter with its lifecycle provider and Context, which the base presenter
 * declares, and with the WriteService kept in mService. The injector holds providers only and asks
 * each of them for a value whenever injectMembers runs, so no value outlives a single injection
 * here.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPresenter_MembersInjector implements MembersInjector<HistoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public HistoryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<HistoryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new HistoryPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(HistoryPresenter instance) {
    // The inherited fields go through the base presenter's injector first, then mService; each
    // provider's get() is called once.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(HistoryPresenter instance, WriteService mService) {
    // The field is written directly, which needs mService to be reachable from this package.
    instance.mService = mService;
  }
}
