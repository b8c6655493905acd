/*
 * Answers the router's icon click by starting the settings activity from the activity it was
 * given.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.hm.less.presentation.setting.SettingActivity
import todo.router.UriRouter

/**
 * The host's answer to the header's animated icon: the settings screen.
 */
class LessRouteListener(private val activity: Activity) : UriRouter {
    override fun onPagClick() {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }
}
