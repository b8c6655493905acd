/*
 * Single-line text view that scrolls its text as a marquee without end. It reports itself focused
 * whenever marqueeEnabled is true, which keeps the scroll running.
 */
package com.sydavo.toolkits.handy.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {

    var marqueeEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A value of -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        isFocusable = true
        isFocusableInTouchMode = true
    }

    // 让跑马灯在没有真正获得焦点时也能滚动
    override fun isFocused(): Boolean {
        return marqueeEnabled
    }
}
