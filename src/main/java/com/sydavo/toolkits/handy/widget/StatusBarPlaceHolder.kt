/*
 * View measured to the full display width and the system status bar height, ignoring the parent's
 * measure specs. Each instance reads both values once, and the height is shared across instances
 * through CoroutineUtils.cachedStatusBarHeight.
 */
package com.sydavo.toolkits.handy.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import app.shortcut.guide.CoroutineUtils

class StatusBarPlaceHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        View(context, attrs, 0) {

    private var statusBarHeight = -1
    private var screenWidth = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (screenWidth < 0) {
            screenWidth = context.resources.displayMetrics.widthPixels
        }
        if (statusBarHeight < 0) {
            // If the dimen is missing, the cache stays negative, so statusBarHeight stays negative
            // and the lookup runs again on the next measure.
            if (CoroutineUtils.cachedStatusBarHeight < 0) {
                val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId != 0) {
                    CoroutineUtils.cachedStatusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                }
            }
            statusBarHeight = CoroutineUtils.cachedStatusBarHeight
        }
        setMeasuredDimension(screenWidth, statusBarHeight)
    }
}
