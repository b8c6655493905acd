/*
 * Folds its children in and out like a flap hinged in 3D, driven by a target height. setShowHeight
 * clamps the height to between zero and maxHeight and turns it into foldProgress. It resizes the
 * view, captures a drawing cache and invalidates. dispatchDraw then tilts the children with a
 * Camera matrix built from that progress, but only while a usable cache bitmap exists.
 */
package com.hm.components.todo.presentation.list.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.FrameLayout

class FoldLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * [FoldLayout].setShowHeight(int) 设置的新高度
     * 单位为px
     *
     *
     * 不可小于0
     * 大于[.maxHeight] 时将置为[.maxHeight]
     */
    private var showHeight = 0

    /**
     * 最大高度
     * 单位为px
     *
     * setShowHeight()不可大于此高度
     */
    private val maxHeight = (70f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * 内容的缓存
     */
    private var cacheBitmap: Bitmap? = null

    /**
     * dispatchDraw()里对Canvas进行旋转
     * 此为旋转的动画进度，lint:[0,1]
     *
     * @see .dispatchDraw
     */
    private var foldProgress = 0f
    private var camera = Camera()
    private val matrix = Matrix()
    override fun dispatchDraw(canvas: Canvas) {
        cacheBitmap?.let { cache ->
            if (!cache.isRecycled && cache.width > 0 && cache.height > 0) {
                // Progress 0 gives rotateX(270), which shows the content edge-on, and progress 1
                // gives 360, which shows it flat; the z push peaks at 50 when progress is 0.5.
                val degrees = 90 * foldProgress
                camera.apply {
                    save()
                    if (foldProgress < 0.5f) {
                        translate(0F, 0F, 100 * foldProgress)
                    } else {
                        translate(0F, 0F, 100 * (1.0f - foldProgress))
                    }
                    rotateX(270 + degrees)
                    getMatrix(matrix)
                    restore()
                }

                val centerWidth = (cache.width shr 1).toFloat()
                val centerHeight = (cache.height shr 1).toFloat()
                run {
                    // Moving the pivot to the bitmap centre makes the rotation turn about the
                    // middle rather than the top-left corner.
                    matrix.preTranslate(-centerWidth, -centerHeight)
                    matrix.postTranslate(centerWidth, centerHeight)
                }
                canvas.concat(matrix)
                super.dispatchDraw(canvas)
                return
            }
        }
        super.dispatchDraw(canvas)
    }

    fun setShowHeight(heightInPix: Int) {
        // An unchanged height returns early, so no new cache is built.
        if (showHeight == heightInPix) {
            return
        }
        showHeight = heightInPix
        if (showHeight > maxHeight && maxHeight != 0) {
            showHeight = maxHeight
        }
        if (showHeight < 0) {
            showHeight = 0
        }
        // Example: maxHeight 140 and a request of 70 give progress 0.5; a request of 300 is
        // clamped to 140 and gives 1.0.
        foldProgress = showHeight.toFloat() / maxHeight
        val layoutParams = layoutParams
        layoutParams.height = showHeight
        setLayoutParams(layoutParams)
        this.top = 0
        // A zero height still sets the bounds to the full maxHeight, so the drawing cache built
        // next is not empty.
        this.bottom = if (showHeight == 0) maxHeight else showHeight
        isDrawingCacheEnabled = true
        buildDrawingCache()
        cacheBitmap = drawingCache
        invalidate()
    }
}
