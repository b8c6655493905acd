/*
 * Inflates the settings screen and binds its back control and four rows. Each row is an included
 * item layout found by its own id and then wrapped by LessSettingItemBinding.bind, which finds
 * that row's title and value inside it. A missing id anywhere throws from requireView during
 * inflate, not later.
 */
package com.hm.less.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.hm.less.R

class LessSettingBinding(
    private val rootView: LinearLayout,
    val back: TextView,
    val userAgreement: LessSettingItemBinding,
    val privacy: LessSettingItemBinding,
    val child: LessSettingItemBinding,
    val version: LessSettingItemBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LessSettingBinding {
            // The layout's root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            val root = inflater.inflate(R.layout.less_setting, null, false) as LinearLayout
            return LessSettingBinding(
                root,
                root.requireView(R.id.back),
                LessSettingItemBinding.bind(root.requireView(R.id.userAgreement)),
                LessSettingItemBinding.bind(root.requireView(R.id.privacy)),
                LessSettingItemBinding.bind(root.requireView(R.id.child)),
                LessSettingItemBinding.bind(root.requireView(R.id.version)),
            )
        }
    }
}

/**
 * One row of the settings screen (layout less_setting_item, included under the row's id).
 */
class LessSettingItemBinding(val item: ConstraintLayout, val title: TextView, val value: TextView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = item

    companion object {
        /**
         * The included view itself becomes the row's root, so each include must carry the row id
         * and be a ConstraintLayout. title and value are looked up only inside that row, which
         * lets every row reuse the same child ids.
         */
        fun bind(item: View): LessSettingItemBinding =
            LessSettingItemBinding(item as ConstraintLayout, item.requireView(R.id.title), item.requireView(R.id.value))
    }
}
