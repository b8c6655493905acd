/*
 * Setting fragment also makes this bridge the fragment's router, so header clicks come back
 * through onPagClick and go to every listener in the order they were added. route does nothing
 * while no fragment is set.
 */
package app.todo.bridge

import android.net.Uri
import todo.presentation.ToDoParentFragment
import todo.router.UriRouter

/**
 * The router between the host and the to-do root page: links go to the page, and the page's
 * header clicks go to the host's listeners.
 */
class TodoBridge : UriRouter {
    private val listeners = mutableListOf<UriRouter>()

    var fragment: ToDoParentFragment? = null
        set(value) {
            field = value
            value?.router = this
        }

    fun addListener(listener: UriRouter) {
        listeners += listener
    }

    fun removeListener(listener: UriRouter) {
        listeners -= listener
    }

    fun route(uri: Uri) {
        fragment?.routeUri(uri)
    }

    override fun onPagClick() {
        listeners.forEach { it.onPagClick() }
    }
}
