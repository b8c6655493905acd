/*
 * Single-method listener the root page calls for its animated icon.
 */
package todo.router

/**
 * What the root page tells its router: the header's animated icon was clicked.
 */
interface UriRouter {
    fun onPagClick()
}
