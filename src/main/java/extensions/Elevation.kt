/*
 * Sets the view's elevation in pixels, the unit the platform's elevation property uses.
 */
package extensions

import android.view.View

/**
 * Lifts the view by the given elevation in pixels.
 */
fun View.applyElevation(elevation: Float) {
    this.elevation = elevation
}
