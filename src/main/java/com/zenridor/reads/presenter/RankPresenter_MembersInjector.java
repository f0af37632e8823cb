/*
 * Injects dependencies into a RankPresenter that already exists, as a Dagger MembersInjector. It
 * keeps one provider per dependency. injectMembers draws a value from each provider, lets the
 * BasePresenter injector set the lifecycle provider and context, and finally assigns the
 * RankService field.
 */
package com.zenridor.reads.presenter;

import android.content.Context;

import com.zenridor.reads.baselibrary.presenter.BasePresenter_MembersInjector;
import com.zenridor.reads.service.RankService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankPresenter_MembersInjector
    implements MembersInjector<RankPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RankService> rankServiceProvider;

  public RankPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RankService> rankServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.rankServiceProvider = rankServiceProvider;
  }

  @Override
  public void injectMembers(RankPresenter instance) {
    // The two base-class fields are filled through BasePresenter_MembersInjector, so this class
    // does not touch them itself; the rank service is set afterwards.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    injectRankService(instance, rankServiceProvider.get());
  }

  public static MembersInjector<RankPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<RankService> rankServiceProvider) {
    return new RankPresenter_MembersInjector(
        lifecycleProvider, contextProvider, rankServiceProvider);
  }

  /**
   * Static helper that assigns the field directly; it runs no validation, so a null RankService is
   * stored as given.
   */
  public static void injectRankService(
      RankPresenter instance, RankService rankService) {
    instance.rankService = rankService;
  }
}
