/*
 * Drives the help and about-us screens the way a user reaches them, from the toolbar menu of the
 * home screen, CloudLoginActivity. openFromHomeMenu sets up the Phone environment as a system app,
 * builds the home activity, fires a menu item, checks which activity class the started Intent
 * names, and then builds that activity from the same Intent. The help test then walks the
 * navigation graph from the solution section to the detail screen and checks the styled first
 * step, while the about test checks the version line. Phone.tearDown runs after each test.
 */
package com.obritra.android.movetovsmart.ui.modules.help

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obritra.android.movetovsmart.BuildConfig
import com.obritra.android.movetovsmart.Phone
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.modules.aboutus.AboutUsActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpAndAboutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun dropEventBus() = Phone.dropEventBus()
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Phone.tearDown()

    /** Picks [item] in the home screen's menu and opens the activity it starts. */
    private fun <T : Activity> openFromHomeMenu(item: Int, activity: Class<T>): T {
        // The environment is set up with systemApp = true before the home activity is built, so
        // the home screen sees it from its first lifecycle call.
        Phone.setUp(app, systemApp = true)
        val home = Robolectric.buildActivity(CloudLoginActivity::class.java).setup().get()
        Phone.idle(1000)
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
        // The shadow records the Intent the menu action passed to startActivity; comparing its
        // component's class name with the expected class checks the menu's routing.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(activity.name, started.component?.className)
        // Building from the recorded Intent hands the new activity whatever extras the home screen
        // put on it.
        return Robolectric.buildActivity(activity, started).setup().get().also { Phone.idle(1000) }
    }

    @Test
    fun helpLeadsThroughTheSolutionsToAStepByStepDetail() {
        val help = openFromHomeMenu(R.id.help, HelpActivity::class.java)
        val nav = help.findNavController(R.id.navHostFragment)
        // Tapping the solution section must move the navigation controller to solutionFragment.
        help.findViewById<android.view.View>(R.id.solutionSection).performClick()
        Phone.idle()
        assertEquals(R.id.solutionFragment, nav.currentDestination?.id)
        // getChildAt(0) is the first laid-out row of the solutions list; tapping it must open
        // detailFragment.
        help.findViewById<RecyclerView>(R.id.solutionRecyler).getChildAt(0).performClick()
        Phone.idle()
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)

        // The cast to Spanned requires the step text to have been set with styling, not as a plain
        // string.
        val step = help.findViewById<TextView>(R.id.so_wireless_step1).text as Spanned
        val word = help.getString(R.string.ids_step1)
        // The step reads as the step format with the step word filled in.
        assertEquals(help.getString(R.string.ids_solution_wireless_step1, word), step.toString())
        // single() requires exactly one ForegroundColorSpan, and its start and end must cover
        // exactly the filled-in word.
        val coloured = step.getSpans(0, step.length, ForegroundColorSpan::class.java).single()
        assertEquals(word, step.substring(step.getSpanStart(coloured), step.getSpanEnd(coloured)))
    }

    @Test
    fun aboutShowsTheBuildsVersion() {
        val about = openFromHomeMenu(R.id.aboutUs, AboutUsActivity::class.java)
        // The version line must be the version format filled with the build's VERSION_NAME.
        assertEquals(about.getString(R.string.ids_about_version, BuildConfig.VERSION_NAME),
            about.findViewById<TextView>(R.id.versionTv).text.toString())
    }
}
