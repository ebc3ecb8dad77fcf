/*
 * Checks under Robolectric that the app's dependency graph reaches each listed activity and one of
 * its fragments. The application is injected first through AppComponent, then each activity
 * through the application's injector, then its fragment through that activity's injector, so the
 * order matters: a fragment's injector comes from an activity that must already be injected. The
 * test asserts that one preferences object is shared along that chain and across all five pairs,
 * and that the factory given to fragments builds a HomeViewModel.
 */
package com.obritra.android.movetovsmart.platforms.di

import com.obritra.android.movetovsmart.EasyTransferApp
import com.obritra.android.movetovsmart.Phone
import com.obritra.android.movetovsmart.base.BaseActivity
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.platforms.di.components.AppComponent
import com.obritra.android.movetovsmart.platforms.viewmodel.ETViewModelFactory
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity
import com.obritra.android.movetovsmart.ui.modules.aboutus.fragments.AboutUsFragment
import com.obritra.android.movetovsmart.ui.modules.help.HelpActivity
import com.obritra.android.movetovsmart.ui.modules.help.fragments.DetailFragment
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel
import com.obritra.android.movetovsmart.ui.modules.home.fragment.ScanQRCodeFragment
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity
import com.obritra.android.movetovsmart.ui.modules.receiver.fragment.ReceiverWaitingDataFragment
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity
import com.obritra.android.movetovsmart.ui.modules.sender.fragment.SenderPrepareDataFragment
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    companion object {
        /**
         * Runs once before any test in the class; JvmStatic makes it a static method, as JUnit's
         * BeforeClass requires.
         */
        @BeforeClass @JvmStatic
        fun dropEventBus() = Phone.dropEventBus()
    }

    @After
    fun tearDown() = Phone.tearDown()

    /** The app's component injects each activity, and through it one of that activity's fragments. */
    @Test
    fun everyActivityInjectsItsFragments() {
        // The cast holds only if the application Robolectric creates for this module is an
        // EasyTransferApp.
        val app = RuntimeEnvironment.getApplication() as EasyTransferApp
        // The application must be injected before its androidInjector is used below.
        AppComponent.getComponent(app).inject(app)
        val pairs = listOf<Pair<BaseActivity, BaseFragment>>(
            CloudLoginActivity() to ScanQRCodeFragment(),
            SenderActivity() to SenderPrepareDataFragment(),
            ReceiverActivity() to ReceiverWaitingDataFragment(),
            HelpActivity() to DetailFragment(),
            AboutUsActivity() to AboutUsFragment()
        )
        // Each activity is injected before its fragment, because the fragment is injected through
        // the activity's own injector.
        val prefs = pairs.map { (activity, fragment) ->
            app.androidInjector().inject(activity)
            activity.androidInjector().inject(fragment)
            // assertSame checks identity, so the activity and fragment must hold the very same
            // preferences instance.
            assertSame(activity.prefs, fragment.prefs)
            assertTrue(fragment.viewModelFactory is ETViewModelFactory)
            assertTrue(fragment.viewModelFactory.create(HomeViewModel::class.java) is HomeViewModel)
            fragment.prefs
        }
        // With five pairs, every fragment's preferences must be the same object as the first
        // pair's, so one instance serves the whole graph rather than one per activity.
        assertTrue(prefs.all { it === prefs[0] })
    }
}
