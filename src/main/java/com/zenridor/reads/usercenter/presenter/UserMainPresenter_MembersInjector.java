/*
 * Fills the injected fields of a UserMainPresenter that already exists, instead of creating one,
 * using the same three providers as UserMainPresenter_Factory. injectMembers sets the lifecycle
 * provider and context through BasePresenter_MembersInjector, then sets the service through
 * injectMService, which the factory also calls directly.
 */
package com.zenridor.reads.usercenter.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.usercenter.service.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMainPresenter_MembersInjector implements MembersInjector<UserMainPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> mServiceProvider;

  public UserMainPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<UserMainPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> mServiceProvider) {
    return new UserMainPresenter_MembersInjector(
        lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(UserMainPresenter instance) {
    // Every call to injectMembers pulls a value from each provider and overwrites any fields
    // already set on the instance.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so mService must stay accessible from
   * this package.
   */
  public static void injectMService(UserMainPresenter instance, UserService mService) {
    instance.mService = mService;
  }
}
