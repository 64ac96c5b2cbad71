package app.core

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateListOf

/**
 * Tracks which of a card's image slots have finished loading. Reads are Compose state, so a
 * composition that asks isComplete is recomposed as slots finish.
 */
class ImageLoadProgress(private val slots: Set<CardImageSlot>) {
    private val loaded = mutableStateListOf<CardImageSlot>()

    fun markLoaded(slot: CardImageSlot) {
        if (slot in slots && slot !in loaded) loaded.add(slot)
    }

    fun isComplete(): Boolean = loaded.size == slots.size
}

/**
 * The progress the card images of the current composition report to; null when nobody tracks it.
 */
val LocalCardImageCache = compositionLocalOf<ImageLoadProgress?> { null }
