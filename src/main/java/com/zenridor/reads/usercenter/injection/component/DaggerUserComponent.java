/*
 * Builds WritePresenter for WriteActivity, taking the lifecycle provider and context from a parent
 * ActivityComponent and the UserService from UserModule. A Builder collects the module and the
 * parent component, and build() wires them into this component. Each inject call then asks the
 * factory chain for a presenter and stores it in the activity.
 */
package com.zenridor.reads.usercenter.injection.component;

import com.zenridor.reads.baselibrary.injection.component.ActivityComponent;
import com.zenridor.reads.usercenter.data.repository.UserRepository;
import com.zenridor.reads.usercenter.injection.module.UserModule;
import com.zenridor.reads.usercenter.injection.module.UserModule_ProvideWriteServiceFactory;
import com.zenridor.reads.usercenter.presenter.WritePresenter;
import com.zenridor.reads.usercenter.presenter.WritePresenter_Factory;
import com.zenridor.reads.usercenter.service.impl.UserServiceImpl_Factory;
import com.zenridor.reads.usercenter.ui.activity.WriteActivity;

import dagger.internal.Preconditions;

/**
 * Implements UserComponent in the shape Dagger generates.
 */
public final class DaggerUserComponent implements UserComponent {
  private final UserModule userModule;

  private final ActivityComponent activityComponent;

  private DaggerUserComponent(UserModule userModule, ActivityComponent activityComponent) {
    this.userModule = userModule;
    this.activityComponent = activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so every call rebuilds the factory chain. UserServiceImpl_Factory gets a
   * UserRepository from its constructor, and the module hands that service on as UserService. The
   * two lambdas read the parent component only when asked and throw if it returns null.
   */
  private WritePresenter writePresenter() {
    return WritePresenter_Factory.create(
        () -> Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()),
        () -> Preconditions.checkNotNullFromComponent(activityComponent.context()),
        UserModule_ProvideWriteServiceFactory.create(
            userModule, UserServiceImpl_Factory.create(UserRepository::new))).get();
  }

  @Override
  public void inject(WriteActivity activity) {
    activity.mPresenter = writePresenter();
  }

  public static final class Builder {
    private UserModule userModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * A missing UserModule is created with its no-argument constructor. A missing
     * ActivityComponent, by contrast, makes checkBuilderRequirement throw, so
     * activityComponent(...) must be called before build().
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerUserComponent(userModule, activityComponent);
    }
  }
}
