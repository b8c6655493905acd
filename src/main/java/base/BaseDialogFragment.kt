/*
 * Narrows the dialog fragment's two view callbacks to forms without the saved-state Bundle, so
 * subclasses inflate and set up their view without handling restored state.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose subclasses build their view from the inflater and set it up once it exists.
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun onViewCreated(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass call runs before the subclass hook, so the fragment's own handling is
        // finished before the subclass setup starts.
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
