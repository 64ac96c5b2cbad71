/*
 * Holds two composable lambdas for a player card. One preloads the card's images, and the other
 * renders the card and calls back once its images are loaded. Both build the card data from the
 * card and a remembered pixel width, and they rebuild it only when either key changes.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

internal object GuessThePlayerSingletons {

    val cardPreviewLambda: @Composable (GuessThePlayerCard, Dp) -> Unit = { card, width ->
        val context = LocalContext.current
        val imageWidth = rememberCardImageWidthPx(width)
        
        val cardData = remember(card, imageWidth) {
            // The preview preloads the map's values, while the game screen tracks its keys.
            card.toCardData(screenSize, imageWidth).values
        }
        
        aj3Preload@ Unit
        LaunchedEffect(context, cardData) {
            ComposeSetup.preloadImages(
                context,
                cardData
            )
        }
    }

    val gameScreenLambda: @Composable (GuessThePlayerCard, RareType?, Dp, Dp, () -> Unit) -> Unit = { card, rareType, maxWidth, maxHeight, onReady ->
        val imageWidth = rememberCardImageWidthPx(maxHeight)
        
        val cardData = remember(card, imageWidth) {
            card.toCardData(screenSize, imageWidth).keys
        }
        
        val progress = remember(card, cardData) {
            // A fresh progress tracker is created whenever the card or its set of image keys
            // changes.
            ImageLoadProgress(cardData)
        }
        
        CompositionLocalProvider(LocalCardImageCache provides progress) {
            GuessThePlayerCard(
                card,
                screenSize,
                width = maxWidth,
                imageWidth = maxHeight,
                rareType = rareType
            )
        }
        
        // Notifies the caller once every tracked image has loaded
        val isIdle = progress.isComplete()
        LaunchedEffect(progress, isIdle) {
            // The effect restarts whenever isIdle changes, so onReady runs each time the tracker
            // becomes complete, including for each new card.
            if (isIdle) {
                onReady()
            }
        }
    }
}
