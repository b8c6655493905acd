/*
 * Launches the app, lets it run, and dumps what appears on screen. start builds the activity named
 * by the launcher intent. settle runs the main looper for a fixed number of rounds. show gathers
 * visible text from the activity window and from every showing dialog window, then draws the
 * topmost of those windows to a PNG.
 */
package com.hm.less

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, as a launcher starts it: the manifest's launcher intent opens the activity of
 * the Application the manifest names. It lets the main looper settle, prints the texts on screen
 * and saves a screenshot to target/start.png. With -Dless.agree=true it then taps the privacy
 * dialog's agree button, as a user would, and prints and saves (target/start-agreed.png) the next
 * screen. It asserts nothing. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the launch intent's component, so the run follows whatever activity
        // the manifest marks as launcher. The FragmentActivity cast is needed for the dialog
        // lookup by tag.
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get() as FragmentActivity
        settle()
        show(activity, "start")
        val privacy = activity.supportFragmentManager.findFragmentByTag("privacy") as DialogFragment?
        if (System.getProperty("less.agree") == "true" && privacy?.dialog?.isShowing == true) {
            privacy.dialog!!.window!!.decorView.findViewById<View>(R.id.ok)!!.performClick()
            settle()
            show(activity, "start-agreed")
        }
    }

    private fun settle() {
        // Twenty rounds of idling plus a 50 ms real sleep each come to about one second of wall
        // time, giving background threads time to post results back.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun show(activity: FragmentActivity, name: String) {
        // The decor view comes first and showing dialogs follow, so the last root is the window
        // drawn on top.
        val roots = listOf(activity.window.decorView) + activity.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
        println("== $name: ${activity.javaClass.simpleName}")
        roots.forEach { root -> texts(root).forEach { println("  $it") } }
        val root = roots.last()
        // Bitmap.createBitmap throws on a zero size, which a view that has not been laid out
        // reports, so each side is kept at 1 or more.
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: target/$name.png (${width}x$height)")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden or detached subtree yields nothing. Non-blank TextView text is collected, and
        // groups are walked depth-first in child order.
        view.visibility != View.VISIBLE || !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
