/*
 * Injects into a WritePresenter that was built elsewhere, setting the base-presenter lifecycle
 * provider and context and then its own service field. The static injectMService is shared with
 * WritePresenter_Factory, so both paths set the field the same way.
 */
package com.zenridor.reads.usercenter.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.usercenter.service.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WritePresenter_MembersInjector implements MembersInjector<WritePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> mServiceProvider;

  public WritePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<WritePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> mServiceProvider) {
    return new WritePresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(WritePresenter instance) {
    // Repeat calls on the same instance fetch new provider values and replace whatever was
    // injected before.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(WritePresenter instance, UserService mService) {
    // The direct field write requires mService to be visible within this package; making it
    // private would break this line.
    instance.mService = mService;
  }
}
