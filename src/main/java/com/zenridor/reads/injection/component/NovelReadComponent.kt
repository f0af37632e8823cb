/*
 * Declares one injection target, CategoryChildFragment, fed by a screen's ActivityComponent for
 * context and lifecycle and by NovelReadModule for the service.
 */
package com.zenridor.reads.injection.component

import com.zenridor.reads.baselibrary.injection.component.ActivityComponent
import com.zenridor.reads.injection.module.NovelReadModule
import com.zenridor.reads.ui.fragment.CategoryChildFragment
import dagger.Component

@Component(dependencies = [ActivityComponent::class], modules = [NovelReadModule::class])
interface NovelReadComponent {
    fun inject(fragment: CategoryChildFragment)
}
