/*
 * Reacts to the result of a soft keyboard request: if the keyboard ended up hidden, either because
 * it was already hidden or because it was just hidden, it calls toggleSoftInput to flip it back.
 */
package app.ui.keyboard

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardToggleReceiver(
    private val view: View,
    handler: Handler?
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Only the two hidden codes act; every other result code goes to the else branch and does
        // nothing.
        when (resultCode) {
            InputMethodManager.RESULT_UNCHANGED_HIDDEN,
            InputMethodManager.RESULT_HIDDEN -> {
                // The soft keyboard ended up hidden, so toggle it back
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(0, 0)
            }

            else -> Unit
        }
    }
}
