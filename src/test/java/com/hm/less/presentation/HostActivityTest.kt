package com.hm.less.presentation

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.hm.less.R
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppState
import todo.presentation.ToDoParentFragment

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    @Before
    fun freshProcess() {
        AppState.fresh()
        // initKey is static and survives between tests. Without this reset, the null checks would
        // see an earlier test's value.
        UMConfigure.initKey = null
    }

    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /**
     * setup takes the activity through to resumed, and settle lets its background work land.
     */
    private fun start(intent: Intent = launcherIntent()) =
        Robolectric.buildActivity(HostActivity::class.java, intent).setup().also { AppState.settle() }

    private fun HostActivity.privacy() = supportFragmentManager.findFragmentByTag("privacy") as DialogFragment?

    private fun HostActivity.root() = supportFragmentManager.fragments.filterIsInstance<ToDoParentFragment>().single()

    private fun firstStartAnswers(button: Int) {
        val first = start()
        val privacy = first.get().privacy()!!
        assertTrue(privacy.dialog!!.isShowing)
        assertFalse(privacy.isCancelable)
        assertTrue(first.get().supportFragmentManager.fragments.none { it is ToDoParentFragment })
        assertNull(UMConfigure.initKey)
        val content = privacy.dialog!!.findViewById<TextView>(R.id.content)!!
        // Each clickable span in the dialog text is clicked in text order and must start an
        // ACTION_VIEW intent for its page.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(listOf("https://landing.example/user-agreement-less", "https://landing.example/privacy-protocol-less",
            "https://landing.example/child-protection-policy-less"), links.map {
            it.onClick(content)
            shadowOf(first.get()).nextStartedActivity.also { intent -> assertEquals(Intent.ACTION_VIEW, intent.action) }.dataString
        })
        privacy.dialog!!.findViewById<View>(button)!!.performClick()
        AppState.settle()
        assertNull(first.get().privacy())
        first.get().root()
        // The first activity is destroyed so the next start() runs as a separate launch.
        first.pause().stop().destroy()
    }

    @Test
    fun agreeingStartsAnalyticsAndIsNotAskedAgain() {
        firstStartAnswers(R.id.ok)
        assertNotNull(UMConfigure.initKey)
        UMConfigure.initKey = null
        val second = start().get()
        assertNull(second.privacy())
        second.root()
        assertNotNull(UMConfigure.initKey)
    }

    @Test
    fun disagreeingStillShowsTheListWithoutAnalyticsAndAsksAgain() {
        firstStartAnswers(R.id.cancel)
        assertNull(UMConfigure.initKey)
        val second = start().get()
        assertTrue(second.privacy()!!.dialog!!.isShowing)
        assertNull(UMConfigure.initKey)
    }

    @Test
    fun aSecondLauncherStartInsideTheTaskClosesItself() {
        val controller = Robolectric.buildActivity(HostActivity::class.java, launcherIntent())
        // An activity that is not its task's root finishes during setup and never shows the
        // consent dialog.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        assertTrue(controller.get().isFinishing)
        assertNull(controller.get().privacy())
    }

    @Test
    fun todoLinksOpenTheirPage() {
        firstStartAnswers(R.id.ok)
        val quadrant = Intent(Intent.ACTION_VIEW, Uri.parse("less://todo/quadrant"))
        val controller = start(quadrant)
        val pager = controller.get().root().view!!.findViewById<ViewPager2>(R.id.viewPage2)!!
        // The quadrant link selects pager page 1. A list link delivered to the running activity
        // through newIntent switches it back to page 0.
        assertEquals(1, pager.currentItem)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("less://todo/list")))
        AppState.settle()
        assertEquals(0, pager.currentItem)
    }
}
