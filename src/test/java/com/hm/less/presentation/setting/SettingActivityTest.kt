/*
 * Tests the settings path. The header icon in the host opens SettingActivity, whose rows show
 * their titles and the version value and open their pages with ACTION_VIEW, and whose back button
 * finishes it. One consented host is started and torn down before the host under test, so the host
 * under test runs as a repeat start.
 */
package com.hm.less.presentation.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.hm.less.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppState
import testing.Screens.parent
import testing.Screens.startConsented

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @Before
    fun freshProcess() {
        AppState.fresh()
    }

    @Test
    fun theHeaderIconOpensSettingsWhoseRowsOpenTheirPages() {
        startConsented().pause().stop().destroy()
        val host = startConsented().get()
        val icon = host.parent().todoViewBinding.raiseIcon
        icon.performClick()
        // The click starts the icon's animation and starts exactly one activity, so a second
        // nextStartedActivity read returns null.
        assertTrue(icon.isPlaying)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, opened.component!!.className)
        assertNull(shadowOf(host).nextStartedActivity)

        val settings = Robolectric.buildActivity(SettingActivity::class.java, opened).setup().get()
        // row finds a settings row by id, title reads that row's title text, and opens clicks the
        // row and returns the intent it started.
        fun row(id: Int) = settings.findViewById<View>(id)!!
        fun title(id: Int) = row(id).findViewById<TextView>(R.id.title)!!.text.toString()
        fun opens(id: Int): Intent {
            row(id).performClick()
            return shadowOf(settings).nextStartedActivity
        }
        assertEquals(settings.getString(R.string.less_setting_privacy_user), title(R.id.userAgreement))
        assertEquals(settings.getString(R.string.less_setting_privacy_policy), title(R.id.privacy))
        assertEquals(settings.getString(R.string.less_setting_privacy_child), title(R.id.child))
        assertEquals(settings.getString(R.string.less_setting_version), title(R.id.version))
        // The version row shows the version string in its value view.
        assertEquals("0.0.0.3", row(R.id.version).findViewById<TextView>(R.id.value)!!.text.toString())

        listOf(
            R.id.userAgreement to "https://landing.example/user-agreement-less",
            R.id.privacy to "https://landing.example/privacy-protocol-less",
            R.id.child to "https://landing.example/child-protection-policy-less",
        ).forEach { (id, link) ->
            val intent = opens(id)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(link, intent.dataString)
        }

        // The back view finishes the settings activity.
        settings.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(settings.isFinishing)
    }
}
