/*
 * Builds the presenter for CategoryChildFragment from a screen's ActivityComponent plus
 * NovelReadModule. initialize wires the providers once. inject then hands the fragment a presenter
 * made by NovelCategoryPresenter_Factory from the lifecycle, context and service providers. The
 * Builder requires an ActivityComponent and creates a NovelReadModule itself when none is given.
 */
package com.zenridor.reads.injection.component;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.zenridor.reads.baselibrary.injection.component.ActivityComponent;
import com.zenridor.reads.injection.module.NovelReadModule;
import com.zenridor.reads.presenter.NovelCategoryPresenter;
import com.zenridor.reads.presenter.NovelCategoryPresenter_Factory;
import com.zenridor.reads.service.NovelReadService;
import com.zenridor.reads.service.impl.NovelReadServiceImpl;
import com.zenridor.reads.ui.fragment.CategoryChildFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements NovelReadComponent in the shape Dagger generates.
 */
public final class DaggerNovelReadComponent implements NovelReadComponent {
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private Provider<NovelReadService> provideNovelReadServiceProvider;

  private Provider<NovelCategoryPresenter> novelCategoryPresenterProvider;

  private DaggerNovelReadComponent(NovelReadModule novelReadModule, ActivityComponent activityComponent) {
    initialize(novelReadModule, activityComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NovelReadModule novelReadModule, final ActivityComponent activityComponent) {
    // Lambdas put off the calls to the ActivityComponent until a presenter is made; each get asks
    // again and throws if the answer is null.
    this.lifecycleProvider = () -> Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider());
    this.contextProvider = () -> Preconditions.checkNotNullFromComponent(activityComponent.context());
    // Each get builds a new NovelReadServiceImpl and passes it through the module, which returns
    // it as the NovelReadService.
    this.provideNovelReadServiceProvider = () -> Preconditions.checkNotNullFromProvides(
        novelReadModule.provideNovelReadService(new NovelReadServiceImpl()));
    this.novelCategoryPresenterProvider = NovelCategoryPresenter_Factory.create(
        lifecycleProvider, contextProvider, provideNovelReadServiceProvider);
  }

  @Override
  public void inject(CategoryChildFragment fragment) {
    // Sets only mPresenter, so the fragment has to call this from injectComponent before it uses
    // its presenter.
    fragment.mPresenter = novelCategoryPresenterProvider.get();
  }

  public static final class Builder {
    private NovelReadModule novelReadModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder novelReadModule(NovelReadModule novelReadModule) {
      this.novelReadModule = Preconditions.checkNotNull(novelReadModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public NovelReadComponent build() {
      // A missing module is simply created, since it takes no arguments; a missing
      // ActivityComponent throws instead.
      if (novelReadModule == null) {
        this.novelReadModule = new NovelReadModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNovelReadComponent(novelReadModule, activityComponent);
    }
  }
}
