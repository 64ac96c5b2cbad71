/*
 * A FrameLayout that fixes its size at construction. The init block converts the given width and
 * height from dp to pixels unless they are already pixels, stores them, and sets matching
 * LayoutParams. onMeasure then rewrites the parent's measure specs so that the stored size applies
 * under UNSPECIFIED and is capped under AT_MOST, while EXACTLY is still obeyed. Each touch event
 * is also passed to DetectTouchUtils before normal dispatch.
 */
package com.taltator.addapptr

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.taltator.addapptr.internal.module.Utils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

/**
 * A [FrameLayout] which sets its own `LayoutParams` to the size passed in the constructor and
 * keeps that size when measured, also for wrap_content.
 */
@SuppressLint("ViewConstructor")
open class FixedSizeFrameLayout(
    context: Context,
    width: Int,
    height: Int,
    dimensionsInPixels: Boolean
) : FrameLayout(context) {

    /**
     * Both values are in pixels; a value of zero or less disables the size override in onMeasure.
     */
    protected val myWidth: Int
    protected val myHeight: Int

    init {
        if (dimensionsInPixels) {
            myWidth = width
            myHeight = height
        } else {
            // Zero stays zero without a conversion call, so it keeps meaning that no fixed size is
            // set.
            myWidth = if (width != 0) Utils.convertDpToPixel(getContext(), width) else 0
            myHeight = if (height != 0) Utils.convertDpToPixel(getContext(), height) else 0
        }
        layoutParams = ViewGroup.LayoutParams(myWidth, myHeight)
    }

    /**
     * EXACTLY passes through unchanged. AT_MOST keeps its mode with the smaller size, so a limit
     * of 300 and myDimension 320 give AT_MOST 300. UNSPECIFIED or any other mode becomes EXACTLY
     * myDimension.
     */
    private fun adjustDimensionSpec(spec: Int, myDimension: Int): Int {
        val specSize = View.MeasureSpec.getSize(spec)
        val specMode = View.MeasureSpec.getMode(spec)
        var adjustedSize: Int = myDimension
        val adjustedMode: Int
        when(specMode) {
            View.MeasureSpec.EXACTLY -> {
                adjustedMode = View.MeasureSpec.EXACTLY
                adjustedSize = specSize
            }
            View.MeasureSpec.AT_MOST -> {
                adjustedMode = View.MeasureSpec.AT_MOST
                adjustedSize = Math.min(specSize, myDimension)
            }
            View.MeasureSpec.UNSPECIFIED -> {
                adjustedMode = View.MeasureSpec.EXACTLY
            }
            else -> {
                adjustedMode = View.MeasureSpec.EXACTLY
            }
        }
        return View.MeasureSpec.makeMeasureSpec(adjustedSize, adjustedMode)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If either stored dimension is zero or less, both specs go through unchanged, so a fixed
        // width alone is not enforced.
        if (myWidth <= 0 || myHeight <= 0) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        else super.onMeasure(
            adjustDimensionSpec(widthMeasureSpec, myWidth),
            adjustDimensionSpec(heightMeasureSpec, myHeight)
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs before super, so every event is reported, including those that a child consumes.
        DetectTouchUtils.viewOnTouch("com.taltator.addapptr", this, ev)
        return super.dispatchTouchEvent(ev)
    }

}
