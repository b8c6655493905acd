package app.todo.domain

import android.app.Activity
import com.hm.less.presentation.HostActivity

/**
 * What the host app tells the to-do part: the activity that shows it and the scheme of its links.
 */
class TodoCallback {
    val activityClass: Class<out Activity> = HostActivity::class.java
    val appScheme: String = "less"
}
