/*
 * Wraps the Compose grade badge in a FrameLayout so view-based layouts can show it. The grade and
 * badge size are Compose snapshot state read inside the content lambda given to HostedComposeView,
 * so setGrade only writes state and never rebuilds the child view.
 */
package com.renvevan.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import shared.Grade
import shared.GradeBadge
import app.core.HostedComposeView

/**
 * Hosts the Compose grade badge inside a [FrameLayout].
 */
class GradeBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setGrade is called, and passed to GradeBadge as it is.
     */
    private var shown: Grade? by mutableStateOf(null)
    /**
     * Nothing in this class changes it, so the badge is drawn at 37 dp.
     */
    private var sizeDp: Float by mutableStateOf(37f)

    companion object;

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        val composeView = HostedComposeView(context) {
            GradeBadge(shown, Dp(sizeDp))
        }
        composeView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(composeView)
    }

    /**
     * Sets the grade shown by the badge.
     */
    fun setGrade(grade: Grade?) {
        shown = grade
    }
}
