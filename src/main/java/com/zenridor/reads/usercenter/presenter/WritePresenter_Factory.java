/*
 * Creates WritePresenter objects for Dagger by calling the no-argument constructor and then
 * setting the lifecycle provider, context and service from the three stored providers. The steps
 * and their order are the same as for UserMainPresenter; only the presenter type and its members
 * injector differ.
 */
package com.zenridor.reads.usercenter.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.usercenter.service.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WritePresenter_Factory implements Factory<WritePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> mServiceProvider;

  public WritePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public WritePresenter get() {
    WritePresenter instance = newInstance();
    // Base-presenter fields go in first, then the WritePresenter service, so each get call reads
    // every provider once before returning the new object.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    WritePresenter_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static WritePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> mServiceProvider) {
    return new WritePresenter_Factory(lifecycleProvider, contextProvider, mServiceProvider);
  }

  /**
   * Returns a bare presenter; none of its injected fields are set yet.
   */
  public static WritePresenter newInstance() {
    return new WritePresenter();
  }
}
