package app.core

import android.content.Context
import android.view.View
import androidx.compose.ui.unit.dp

/**
 * The guess-the-player game as a view for the screens that host it.
 */
object GuessThePlayerViews {

    /**
     * A view running a new game of gameId on the SDK container, with the card cardWidthDp wide
     * and topInsetDp left free above the game. The game is closed when the view leaves the window.
     */
    @JvmStatic
    fun createGameView(context: Context, sdk: RenvevanSdkStores, gameId: Int, cardWidthDp: Int, topInsetDp: Int): View {
        ComposeSetup.initialize()
        val provider = GameProvider { sdk.newSession(gameId) }
        return HostedComposeView(context) {
            GuessThePlayerGameScreenWithProvider(
                provider = provider,
                cardWidth = cardWidthDp.dp,
                topInset = topInsetDp.dp,
                content = GuessThePlayerSingletons.gameScreenLambda,
                header = GuessThePlayerSingletons.cardPreviewLambda,
            )
        }
    }
}
