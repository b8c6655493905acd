/*
 * Inflates the host layout without a parent and binds its container frame. requireView fails at
 * once when an expected child id is absent.
 */
package com.hm.less.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.hm.less.R

class LessHostBinding(private val rootView: FrameLayout, val container: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LessHostBinding {
            // Inflated with a null parent and attachToRoot false, so the caller must attach the
            // root itself, and the root tag's layout params are not applied.
            val root = inflater.inflate(R.layout.less_host, null, false) as FrameLayout
            return LessHostBinding(root, root.requireView(R.id.container))
        }
    }
}

/**
 * The child with this id, or a NullPointerException that names the missing view.
 */
internal fun <T : View> View.requireView(id: Int): T =
    findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
