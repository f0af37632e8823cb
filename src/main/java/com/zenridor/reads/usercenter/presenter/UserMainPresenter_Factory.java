/*
 * Builds a fully populated UserMainPresenter for Dagger by constructing it with its no-argument
 * constructor, then filling the two base-presenter fields and the presenter's own service field
 * from three providers. Each get call asks every provider once and returns a new presenter object,
 * while the values it receives depend on how the providers are scoped.
 */
package com.zenridor.reads.usercenter.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.usercenter.service.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMainPresenter_Factory implements Factory<UserMainPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> mServiceProvider;

  public UserMainPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public UserMainPresenter get() {
    UserMainPresenter instance = newInstance();
    // Base-class fields are set before the subclass service, matching the order used by
    // UserMainPresenter_MembersInjector.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    UserMainPresenter_MembersInjector.injectMService(instance, mServiceProvider.get());
    return instance;
  }

  public static UserMainPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> mServiceProvider) {
    return new UserMainPresenter_Factory(lifecycleProvider, contextProvider, mServiceProvider);
  }

  /**
   * Returns a presenter whose injected fields are still unset.
   */
  public static UserMainPresenter newInstance() {
    return new UserMainPresenter();
  }
}
