/*
 * Lets a page accept routed links: routeUri receives each Uri directed to it.
 */
package todo.router

import android.net.Uri

/**
 * A page that takes the links routed to it.
 */
interface UriReceiver {
    fun routeUri(uri: Uri)
}
