package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Card size used to fit the player card into the round screen.
 */
internal val screenSize: CardSize = CardSize.LARGE

/**
 * Draws nothing and never calls its loaded callback, so with this default no card is ever
 * revealed.
 */
private val DefaultCardContent: @Composable (GuessThePlayerCard, RareType?, Dp, Dp, () -> Unit) -> Unit =
  { _, _, _, _, _ -> }

private val DefaultResultOverlay: @Composable (GuessThePlayerCard, Dp) -> Unit = { _, _ -> }

/**
 * Runs a "Guess the Player" game for [game]: the difficulty picker while the
 * game is [Phase.IDLE], the round screen while it is played, the round-failed
 * view and the game-over view.
 *
 * @param modifier the modifier the screen starts from
 * @param cardWidth card width used to fit the player card and passed on to [content]
 * @param topInset height of the strip drawn above the content, also the content's top padding
 * @param content draws the player card; its last argument is called once the card has loaded
 * @param header shown for the player of the current result overlay while one is set
 */
@Composable
public fun GuessThePlayerGameScreen(
  game: GuessThePlayerGame,
  modifier: Modifier = Modifier,
  cardWidth: Dp = 252.dp,
  topInset: Dp = 0.dp,
  content: @Composable (GuessThePlayerCard, RareType?, Dp, Dp, () -> Unit) -> Unit = DefaultCardContent,
  header: @Composable (GuessThePlayerCard, Dp) -> Unit = DefaultResultOverlay,
) {
  prepareGameScreen()
  val gameState by game.gameStateFlow.collectAsState()
  val overlay by game.resultFlow.collectAsState()
  // Keyed on the phase, so prepare runs once per entry into IDLE or GAME_OVER, not on every
  // recomposition.
  LaunchedEffect(gameState.phase) {
    // A new or finished game is prepared again.
    when (gameState.phase) {
      Phase.IDLE,
      Phase.GAME_OVER,
        -> game.prepare()

      else -> Unit
    }
  }
  // Drawn outside GameTheme, and only while a result is set.
  overlay?.let { header(it.player, cardWidth) }
  GameTheme {
    Box(modifier.fillMaxSize().background(ScreenBackgroundColor)) {
      GameBackground()
      if (topInset > 0.dp) {
        // Drawn only for a positive inset; the column is padded by the same height so its content
        // starts below the strip.
        Box(Modifier.fillMaxWidth().height(topInset).background(TopInsetColor))
      }
      Column(
        modifier = Modifier
          .fillMaxSize()
          .padding(top = topInset)
          .widthIn(max = MaxContentWidth)
          .align(Alignment.TopCenter),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        when (gameState.phase) {
          Phase.IDLE -> DifficultyPicker({ difficulty -> game.start(difficulty) })

          Phase.ROUND_FAILED -> {
            ErrorPane(gameState.error, { game.retry() })
          }

          Phase.GAME_OVER -> {
            // Playing again keeps the finished game's difficulty.
            GameOverPane(gameState, { game.start(gameState.difficulty) })
          }

          else -> {
            Spacer(Modifier.height(20.dp))
            TimerBar(gameState)
            Spacer(Modifier.height(8.dp))
            LivesPips(gameState.lives, 3)
            Spacer(Modifier.height(12.dp))
            ScorePlate(gameState)
            val playerInfo = gameState.card
            // Both flags start over with every round.
            var imageLoaded by remember(gameState.roundNumber) { mutableStateOf(false) }
            var flipFinished by remember(gameState.roundNumber) { mutableStateOf(false) }
            // The card counts as revealed only when a player is set, the content has reported its
            // image loaded and the flip has ended. The reveal callback and the answer controls
            // wait on all three.
            val revealed = playerInfo != null && imageLoaded && flipFinished
            // Keyed on revealed, so onCardRevealed runs once each time it turns true, and nothing
            // runs when it turns false.
            LaunchedEffect(revealed) {
              if (revealed) {
                game.requestNextRound()
              }
            }
            Box(
              Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(vertical = ContentVerticalPadding),
            ) {
              BoxWithConstraints(Modifier.fillMaxSize()) {
                // A new limiter is made whenever the available width changes.
                val heightLimiter = remember(maxWidth) { CardHeightLimiter() }
                val fittedWidth =
                  fitCardWidth(cardWidth, maxWidth, heightLimiter.limit(maxHeight), screenSize)
                Box(
                  Modifier
                    .align(Alignment.Center)
                    .width(fittedWidth)
                    .height(fittedWidth / screenSize.aspectRatio)
                    .clipToBounds(),
                ) {
                  Box(
                    Modifier
                      .matchParentSize()
                      .background(CardSlotColor, RoundedCornerShape(CardSlotCornerRadius)),
                  )
                  if (playerInfo != null) {
                    FlipCard(
                      gameState.pixelLevel,
                      flipped = imageLoaded,
                      onFlipFinished = { flipFinished = true },
                    ) {
                      content(
                        playerInfo,
                        gameState.rareType,
                        fittedWidth,
                        cardWidth,
                        { imageLoaded = true },
                      )
                    }
                    // The loading overlay stays over the card until the reveal, covering both the
                    // load and the flip.
                    if (!revealed) {
                      LoadingPane(Modifier.matchParentSize())
                    }
                  } else {
                    LoadingPane(Modifier.matchParentSize())
                  }
                }
              }
            }
            // Zero alpha keeps the reaction in the layout while it is hidden, so the card area
            // keeps its height across the reveal.
            OptionGrid(
              gameState,
              { guess: String -> game.submitAnswer(guess) },
              revealed,
              Modifier.alpha(if (revealed) 1.0f else 0.0f),
            )
            Spacer(Modifier.height(12.dp))
          }
        }
      }
    }
  }
}

/**
 * Creates the game from [provider] once per provider, closes it when it leaves
 * the composition and shows [GuessThePlayerGameScreen] for it.
 */
@Composable
public fun GuessThePlayerGameScreenWithProvider(
  provider: GameProvider,
  modifier: Modifier = Modifier,
  cardWidth: Dp = 252.dp,
  topInset: Dp = 0.dp,
  content: @Composable (GuessThePlayerCard, RareType?, Dp, Dp, () -> Unit) -> Unit = DefaultCardContent,
  header: @Composable (GuessThePlayerCard, Dp) -> Unit = DefaultResultOverlay,
) {
  // One game per provider; a new provider makes a new game.
  val game = remember(provider) { provider.create() }
  // Keyed on the game, so the old game is closed when the provider changes as well as when the
  // screen leaves the composition.
  DisposableEffect(game) {
    onDispose {
      game.close()
    }
  }
  GuessThePlayerGameScreen(
    game = game,
    modifier = modifier,
    cardWidth = cardWidth,
    topInset = topInset,
    content = content,
    header = header,
  )
}
