/*
 * Completes a CommentDetailPresenter after construction by setting its base-class fields and its
 * NovelCommentService. Nothing is fetched when the injector is created; each injectMembers call
 * asks the three providers for values and applies them in a fixed order, first the lifecycle
 * provider and then the context through BasePresenter_MembersInjector, and the service last.
 * Calling injectMembers again overwrites all three fields with whatever the providers return then.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.NovelCommentService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailPresenter_MembersInjector implements MembersInjector<CommentDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NovelCommentService> serviceProvider;

  public CommentDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelCommentService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CommentDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<NovelCommentService> serviceProvider) {  
    return new CommentDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(CommentDetailPresenter instance) {  
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The service field is assigned last, after the base-class state is in place.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(CommentDetailPresenter instance, NovelCommentService service) {  
    // Assigns the field directly, so service has to remain accessible from this package.
    instance.service = service;
  }
}
