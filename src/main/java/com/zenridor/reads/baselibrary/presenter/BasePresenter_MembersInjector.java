package com.zenridor.reads.baselibrary.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

/**
 * Sets the injected base fields of a presenter; the presenters' own factories and injectors call these first.
 */
public final class BasePresenter_MembersInjector {
  /**
   * Holds only static setters and is never instantiated.
   */
  private BasePresenter_MembersInjector() {
  }

  /**
   * The setters write the fields directly, which is why those fields are non-private lateinit.
   */
  public static void injectLifecycleProvider(BasePresenter<?> instance,
      LifecycleProvider<?> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }

  public static void injectContext(BasePresenter<?> instance, Context context) {
    instance.context = context;
  }
}
