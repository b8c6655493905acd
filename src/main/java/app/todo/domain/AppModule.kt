/*
 * One shared instance, reached through Holder, keeps the callback. activityClass and appScheme
 * read it on every access and throw IllegalArgumentException with the hint until a callback is
 * set.
 */
package app.todo.domain

import android.app.Activity

/**
 * Holds the host's callback, so the widgets and pages can open the host activity by its links.
 */
class AppModule {
    var callback: TodoCallback? = null

    object Holder {
        val instance = AppModule()
    }

    companion object {
        val activityClass: Class<out Activity>
            get() = requireNotNull(Holder.instance.callback) { "miss TodoBusiness setCallback()?" }.activityClass

        val appScheme: String
            get() = requireNotNull(Holder.instance.callback) { "miss TodoBusiness setCallback()?" }.appScheme
    }
}
