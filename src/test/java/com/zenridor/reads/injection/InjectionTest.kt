/*
 * Checks that the generated Dagger factories and members injectors pass each provider's value
 * straight into the objects they build. The first test builds a CategoryPresenter from three
 * recording providers and fills a hand-made HomePresenter in place. The second resolves the
 * services handed out by the user and write modules.
 */
package com.zenridor.reads.injection

import com.zenridor.reads.baselibrary.ui.activity.LifecycleEvents
import com.zenridor.reads.presenter.CategoryPresenter_Factory
import com.zenridor.reads.presenter.HomePresenter
import com.zenridor.reads.presenter.HomePresenter_MembersInjector
import com.zenridor.reads.service.HomeService
import com.zenridor.reads.service.impl.NovelReadServiceImpl
import com.zenridor.reads.usercenter.data.repository.UserRepository
import com.zenridor.reads.usercenter.injection.module.UserModule
import com.zenridor.reads.usercenter.injection.module.UserModule_ProvideWriteServiceFactory
import com.zenridor.reads.usercenter.service.impl.UserServiceImpl
import com.zenridor.reads.usercenter.service.impl.UserServiceImpl_Factory
import com.zenridor.reads.write.injection.module.WriteModule
import com.zenridor.reads.write.injection.module.WriteModule_ProvideWriteServiceFactory
import com.zenridor.reads.write.service.impl.WriteServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The generated factories and injectors, joined as the components join them. */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val lifecycle = LifecycleEvents()
    /**
     * Records provider names in the order the factory calls them, so the test can check that
     * order.
     */
    private val asked = mutableListOf<String>()

    @Test
    fun factoryAndInjectorFillLifecycleContextThenService() {
        val service = NovelReadServiceImpl()
        // Each provider appends its name before returning its value, so the later check on asked
        // shows that the factory reads lifecycle, then context, then service.
        val built = CategoryPresenter_Factory.create({ asked += "lifecycle"; lifecycle }, { asked += "context"; context },
                { asked += "service"; service }).get()
        assertSame(lifecycle, built.lifecycleProvider)
        assertSame(context, built.context)
        assertSame(service, built.mService)
        assertEquals(listOf("lifecycle", "context", "service"), asked)

        val homeService = object : HomeService {}
        val filled = HomePresenter()
        // The members injector only sets fields on an object built by hand, while the factory
        // above also constructs the object.
        HomePresenter_MembersInjector.create({ lifecycle }, { context }, { homeService }).injectMembers(filled)
        assertSame(lifecycle, filled.lifecycleProvider)
        assertSame(context, filled.context)
        assertSame(homeService, filled.homeService)
    }

    @Test
    fun modulesHandOutTheirImplementations() {
        val repository = UserRepository()
        // The UserModule factory wraps UserServiceImpl_Factory, whose provider returns the
        // repository, so the resulting service must hold that exact repository.
        val userService = UserModule_ProvideWriteServiceFactory.create(UserModule(), UserServiceImpl_Factory.create { repository }).get()
        assertSame(repository, (userService as UserServiceImpl).repository)
        assertTrue(WriteModule_ProvideWriteServiceFactory.create(WriteModule()) { WriteServiceImpl() }.get() is WriteServiceImpl)
    }
}
