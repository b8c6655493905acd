/*
 * Routes clicks by a fixed action code, and codes other than 0 and 1 fall through the when and do
 * nothing. The privacy link opens through an ACTION_VIEW intent in whatever app handles it.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The settings screen's own controls: 0 is back (closes the screen), 1 opens the privacy policy.
 */
class SettingClickHandler(private val activity: Activity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY)))
        }
    }

    companion object {
        const val PRIVACY_POLICY = "https://landing.example/privacy-protocol-less"
    }
}
