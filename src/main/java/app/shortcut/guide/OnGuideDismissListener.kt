/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package app.shortcut.guide

fun interface OnGuideDismissListener {
    fun onDismiss()
}
