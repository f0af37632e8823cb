/*
 * Injects a NovelSettingEditPresenter with three dependencies read from providers: the RxLifecycle
 * LifecycleProvider and Android Context that the base presenter stores, followed by the
 * WriteService placed in mService. The providers are fixed when the injector is built, and each
 * injectMembers call obtains values from them anew.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NovelSettingEditPresenter_MembersInjector implements MembersInjector<NovelSettingEditPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public NovelSettingEditPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<NovelSettingEditPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new NovelSettingEditPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(NovelSettingEditPresenter instance) {
    // The base presenter's two fields are set through its injector before this class assigns
    // mService; each provider is consulted exactly once per call.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(NovelSettingEditPresenter instance, WriteService mService) {
    // A plain assignment, so mService has to stay non-private for this static helper to compile.
    instance.mService = mService;
  }
}
