/*
 * Dagger component that depends on ActivityComponent, installs UserModule and injects
 * WriteActivity; DaggerUserComponent implements it.
 */
package com.zenridor.reads.usercenter.injection.component

import com.zenridor.reads.baselibrary.injection.component.ActivityComponent
import com.zenridor.reads.usercenter.injection.module.UserModule
import com.zenridor.reads.usercenter.ui.activity.WriteActivity
import dagger.Component

@Component(dependencies = [ActivityComponent::class], modules = [UserModule::class])
interface UserComponent {
    fun inject(activity: WriteActivity)
}
