/*
 * Fills a NovelSettingPresenter from three providers: the lifecycle provider and Context owned by
 * the base presenter, and the WriteService that the presenter keeps in mService. Because only
 * providers are stored, each injection draws its own values, and sharing depends on how those
 * providers are scoped.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovelSettingPresenter_MembersInjector implements MembersInjector<NovelSettingPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public NovelSettingPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<NovelSettingPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new NovelSettingPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(NovelSettingPresenter instance) {
    // Inherited fields come first, through the base presenter's injector helpers, and mService is
    // set last; every provider is read once per call.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(NovelSettingPresenter instance, WriteService mService) {
    // Direct field write; it requires mService to be visible to this package.
    instance.mService = mService;
  }
}
