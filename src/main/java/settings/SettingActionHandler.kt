/*
 * Opens an agreement page through an ACTION_VIEW intent, in whatever app handles it. Action 0
 * picks the user agreement; any other value, not only 1, picks the child protection page.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The settings rows that open an agreement: 0 the user agreement, 1 the child protection rules.
 */
class SettingActionHandler(private val activity: Activity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val link = when (action) {
            0 -> "https://landing.example/user-agreement-less"
            else -> "https://landing.example/child-protection-policy-less"
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
