/*
 * Links a MainPresenter to its MainService plus the lifecycle provider and context its base class
 * holds. The three providers are stored when the injector is built but are only queried inside
 * injectMembers, one get call each per injection. Calling injectMainService on its own changes
 * only mainService and leaves the base-class fields as they were.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.MainService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an existing MainPresenter.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MainService> mainServiceProvider;

  public MainPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MainService> mainServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<MainService> mainServiceProvider) {  
    // create and the public constructor do the same thing; both keep the providers without calling
    // them.
    return new MainPresenter_MembersInjector(lifecycleProvider, contextProvider, mainServiceProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {  
    // Base-class fields are set first, then the MainService is stored in mainService.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Because this step runs after the two base-class calls, a provider that throws earlier leaves
    // mainService unset.
    injectMainService(instance, mainServiceProvider.get());
  }

  public static void injectMainService(MainPresenter instance, MainService mainService) {  
    // Assigns straight to the field, so mainService must not be made private while this line
    // exists.
    instance.mainService = mainService;
  }
}
