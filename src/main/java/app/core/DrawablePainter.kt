/*
 * A Compose Painter that keeps an Android Drawable's animation visible through Compose redraws.
 * The drawable's callback bumps a snapshot-state frame counter on each invalidation, and onDraw
 * reads that counter, so every invalidation redraws the painter. The drawable's scheduled frames
 * run on a main-thread Handler. Being remembered attaches the callback and starts the animation;
 * being forgotten or abandoned stops it, detaches the callback and drops pending frames.
 */
package app.core

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.roundToInt

/**
 * Draws an Android Drawable. An animated drawable is started, and each frame it asks for redraws
 * the painter.
 */
class DrawablePainter(private val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Incrementing this state invalidates the draw, so the next animation frame appears.
     */
    private var frame by mutableIntStateOf(0)
    private val handler = Handler(Looper.getMainLooper())

    private val callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            frame++
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            // The drawable gives when on the uptime clock, the same base postAtTime expects.
            handler.postAtTime(what, `when`)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            handler.removeCallbacks(what)
        }
    }

    init {
        drawable.callback = callback
        (drawable as? Animatable)?.start()
    }

    override fun onRemembered() {
        drawable.callback = callback
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.callback = null
        // A null token removes every pending runnable and message of this handler, so no frame
        // runs after the painter is forgotten.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onAbandoned() = onForgotten()

    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        // Reading frame here ties this draw to its changes; without it, invalidations would not
        // redraw.
        frame
        drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            drawable.draw(canvas.nativeCanvas)
        }
    }
}
