/*
 * Serves a screen's context and lifecycle to dependent components, such as
 * DaggerNovelReadComponent, by asking the ActivityModule on each call. The Builder must be given a
 * module before build(): passing null or building without one throws. Each getter throws if the
 * module returns null.
 */
package com.zenridor.reads.baselibrary.injection.component;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.zenridor.reads.baselibrary.injection.module.ActivityModule;

import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent in the shape Dagger generates.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private final ActivityModule activityModule;

  private DaggerActivityComponent(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context context() {
    // Nothing is cached here; every call returns whatever the module holds at that moment.
    return Preconditions.checkNotNullFromProvides(activityModule.provideContext());
  }

  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    return Preconditions.checkNotNullFromProvides(activityModule.provideLifecycleProvider());
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new DaggerActivityComponent(activityModule);
    }
  }
}
