/*
 * Hosts a composed player card inside a classic FrameLayout, so callers can drive it through
 * view-style setters. Every setter writes into one PlayerCardState that the composed content
 * reads. The click and long-click listener setters only flip two Compose state flags. Those flags
 * decide whether the card gets callbacks that forward to performClick and performLongClick. The
 * secondary constructor applies style and scale after the primary init has already added the
 * composed child.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class PlayerCardView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val cardState = PlayerCardState()
    /**
     * These are Compose state, so changing them through the listener setters recomposes the card
     * with or without the matching callback.
     */
    private var tappable by mutableStateOf(false)
    private var longPressable by mutableStateOf(false)

    init {
        ComposeSetup.initialize()
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        addView(
            HostedComposeView(
                context,
            ) {
                val state = cardState
                val clickable = tappable
                // A null callback leaves the card without tap handling; otherwise a tap calls
                // performClick, which runs the listener registered through setOnClickListener.
                val tap: (() -> Unit)? = if (clickable) { { performClick() } } else null
                val longpress: (() -> Unit)? = if (longPressable) { { performLongClick() } } else null
                PlayerCardContent(state, tap, longpress)
            }.apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    constructor(
        context: Context,
        style: CardSize,
        scale: Float
    ) : this(context) {
        cardState.setStyle(style)
        cardState.setScale(scale)
    }

    // Taps and long presses are forwarded from the composed card, so the view itself stays non-clickable
    private fun resetClickable() {
        isClickable = false
        isLongClickable = false
    }

    fun setCard(card: PlayerCard) {
        updateCard(card)
    }

    /**
     * Because extras defaults to null, setCard updates with the card alone.
     */
    fun updateCard(
        card: PlayerCard,
        extras: CardExtras? = null
    ) {
        cardState.update(card, extras)
    }

    fun setCardSelected(flag: Boolean) {
        cardState.setCardSelected(flag)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // super.setOnClickListener marks the view clickable, so it is reset right after; passing
        // null clears tappable and removes the forwarded tap.
        resetClickable()
        tappable = listener != null
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        resetClickable()
        longPressable = listener != null
    }

    fun setShowItemScore(showR: Boolean) {
        cardState.setShowItemScore(showR)
    }

    fun setShowExtraInfo(showExtraInfo: Boolean) {
        cardState.setShowExtraInfo(showExtraInfo)
    }

    fun setShowPlusPlus(show: Boolean) {
        cardState.setShowPlusPlus(show)
    }

    fun setItemScoreColors(colors: ItemScoreColors) {
        cardState.setItemScoreColors(colors)
    }

    fun setColors(colors: CardColors?) {
        cardState.setColors(colors)
    }

    fun setOwnership(ownership: CardOwnership) {
        cardState.setOwnership(ownership)
    }

    fun setSelectable(selectable: Boolean) {
        cardState.setSelectable(selectable)
    }

    fun setPricePlatform(pricePlatform: PricePlatform?) {
        cardState.setPricePlatform(pricePlatform)
    }

    fun setRareType(rareType: RareType?) {
        cardState.setRareType(rareType)
    }
}
