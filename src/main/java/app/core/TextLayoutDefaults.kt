package app.core

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

/**
 * Text layout defaults.
 */
object TextLayoutDefaults {
    /** Default alignment. */
    val alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    /** Direction taken from the first strong character, LTR when there is none. */
    val textDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
}
