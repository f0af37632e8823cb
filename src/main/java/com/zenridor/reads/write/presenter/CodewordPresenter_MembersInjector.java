/*
 * Sets the dependencies of a CodewordPresenter by drawing a lifecycle provider, a Context and a
 * WriteService from the providers held here. Inherited fields go through the base presenter's
 * injector, while the presenter's own mService is assigned by a static helper that other code can
 * also call directly.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodewordPresenter_MembersInjector implements MembersInjector<CodewordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public CodewordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<CodewordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new CodewordPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(CodewordPresenter instance) {
    // The base presenter's lifecycle provider and context are set before mService, and each
    // provider's get() runs once per injection.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(CodewordPresenter instance, WriteService mService) {
    // Direct assignment requires that mService is not private in CodewordPresenter.
    instance.mService = mService;
  }
}
