/*
 * Fills the injected fields of a ChapterListPresenter from three providers: the RxLifecycle
 * LifecycleProvider and Android Context that the base presenter holds, and the WriteService this
 * presenter uses. The injector keeps only the providers, so every injectMembers call fetches
 * values from them afresh rather than reusing earlier ones.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterListPresenter_MembersInjector implements MembersInjector<ChapterListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public ChapterListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<ChapterListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new ChapterListPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(ChapterListPresenter instance) {
    // Fields of the base presenter are set first, through its own injector, and mService last;
    // each provider is read exactly once per call.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(ChapterListPresenter instance, WriteService mService) {
    // A plain field assignment, so mService must stay visible to this package or this line stops
    // compiling.
    instance.mService = mService;
  }
}
