/*
 * Sets the dependencies of an existing CommentPresenter: a lifecycle provider and a context, which
 * go through BasePresenter_MembersInjector, and a NovelCommentService kept in the service field.
 * Values come from the providers only when injectMembers runs, not when create or the constructor
 * is called. The static injectService can be used alone to set just the service on an instance.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelCommentService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentPresenter_MembersInjector implements MembersInjector<CommentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelCommentService> serviceProvider;

  public CommentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelCommentService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CommentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelCommentService> serviceProvider) {  
    return new CommentPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(CommentPresenter instance) {  
    // Base fields are filled before the presenter's own field, the same order every injector here
    // follows.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(CommentPresenter instance, NovelCommentService service) {  
    // Plain assignment; a null service is stored without any check.
    instance.service = service;
  }
}
