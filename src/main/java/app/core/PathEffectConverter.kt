package app.core

import android.graphics.PathEffect
import androidx.compose.ui.graphics.AndroidPathEffect

/**
 * Converts a Compose path effect to an Android PathEffect.
 */
object PathEffectConverter {
    fun toAndroidPathEffect(effect: ComposePathEffect): PathEffect {
        // Throws ClassCastException unless the effect is an AndroidPathEffect.
        val androidEffect = (effect as AndroidPathEffect).a()
        return androidEffect
    }
}
