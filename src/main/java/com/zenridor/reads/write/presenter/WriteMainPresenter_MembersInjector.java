/*
 * Injects a WriteMainPresenter with the lifecycle provider and Context declared by the base
 * presenter and with the WriteService it keeps in mService. Only the three providers are held, and
 * each injectMembers call asks every one of them for a value, so presenter instances share objects
 * only if the providers do.
 */
package com.zenridor.reads.write.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.write.service.WriteService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteMainPresenter_MembersInjector implements MembersInjector<WriteMainPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WriteService> mServiceProvider;

  public WriteMainPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<WriteMainPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<WriteService> mServiceProvider) {
    return new WriteMainPresenter_MembersInjector(lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(WriteMainPresenter instance) {
    // The base presenter's fields are filled first through its injector, then mService; each
    // provider is read once per injection.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMService(instance, mServiceProvider.get());
  }

  public static void injectMService(WriteMainPresenter instance, WriteService mService) {
    // Assigns the field directly, so mService must stay accessible from this package.
    instance.mService = mService;
  }
}
