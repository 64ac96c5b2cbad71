/*
 * Reusable Compose pieces for a guess-the-player game screen: a grid of name choices, a score
 * plate, a countdown bar, lives indicators and panes for loading, choosing a difficulty, errors
 * and game over. Most pieces read a GuessThePlayerGameState and pass user actions back through
 * callbacks, so they hold no game state of their own. The only remembered state is local to a
 * piece: the score-gain animation and the loading label's delayed visibility. Colors, sizes and
 * typography come from shared Game* constants and helpers.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Turns the state's name options into two-column rows of buttons, recolouring them once the round
 * has an answer and forwarding the tapped name to onGuess.
 */
@Composable
fun OptionGrid(
    state: GuessThePlayerGameState,
    onGuess: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Colours only change once the round is answered; before that every option uses the neutral
    // surface and primary text.
    val isResolved = state.phase == Phase.ANSWERED_CORRECT || state.phase == Phase.ANSWERED_WRONG

    // At least four slots are laid out; missing options leave empty cells
    val options = (0 until maxOf(4, state.playerNameOptions.size)).map { idx ->
        state.playerNameOptions.getOrNull(idx)
    }

    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = GameGridPadding),
        verticalArrangement = Arrangement.spacedBy(GameGridSpacing)
    ) {
        // Four options give a 2x2 grid. Five options give rows of 2, 2 and 1, and that single
        // button takes the whole last row because it is the only weighted child.
        options.chunked(2).forEach { rowOptions ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(GameGridSpacing)
            ) {
                rowOptions.forEach { option ->
                    if (option == null) {
                        // The empty cell takes a weight like a real button, so the other cell in
                        // its row keeps half the width; the aspect ratio gives it a height.
                        Box(Modifier.weight(1f).aspectRatio(3.13f))
                    } else {
                        // With correct name "A" and selection "B" after a wrong answer, A gets the
                        // positive colour and B the negative one, and any other option stays
                        // neutral.
                        val isCorrectOption = isResolved && option == state.correctPlayerName
                        // The !isCorrectOption check stops a correct pick from also counting as a
                        // wrong selection, so it gets only the positive colour.
                        val isWrongSelection = isResolved && option == state.selectedPlayerName && !isCorrectOption
                        val isHighlighted = isCorrectOption || isWrongSelection

                        val containerColor = when {
                            isCorrectOption -> GamePositive
                            isWrongSelection -> GameNegative
                            else -> GameOptionSurface
                        }

                        val contentColor = when {
                            isHighlighted -> GameOptionEdgeHighlighted
                            else -> GameOptionEdge
                        }

                        val borderColor = when {
                            // Highlighted buttons pass null for the border; the rest get the
                            // standard border colour.
                            isHighlighted -> null
                            else -> GameBorder
                        }

                        val textColor = when {
                            isHighlighted -> GameTextOnHighlight
                            // After an answer, options that are neither correct nor the wrong pick
                            // are shown in muted text.
                            isResolved -> GameTextMuted
                            else -> GameTextPrimary
                        }

                        // Taps need both the caller's enabled flag and state.isPlaying, so the
                        // grid stays inert outside active play.
                        OptionButton(
                            label = option,
                            onClick = { onGuess(option) },
                            modifier = Modifier.weight(1f),
                            containerColor = containerColor,
                            contentColor = contentColor,
                            borderColor = borderColor,
                            textColor = textColor,
                            enabled = enabled && state.isPlaying
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows "+N" for the last round's points, fully opaque at first and then fading out by driving the
 * text's alpha from an Animatable.
 */
@Composable
private fun ScoreGain(
    state: GuessThePlayerGameState,
    modifier: Modifier = Modifier
) {
    // Keyed on the round, so the gain is shown once per correct answer and then fades out
    val scoredRound = if (state.phase == Phase.ANSWERED_CORRECT) state.roundNumber else null
    // The gain is copied here when a correct round starts, so the text keeps its number while
    // fading even after the phase moves on.
    var displayScore by remember { mutableStateOf(0) }
    // Starts at 0, so nothing is visible until the first correct answer.
    val scale = remember { Animatable(0f) }
    val fadeScope = rememberCoroutineScope()

    // A new correct round restarts this effect. The fade runs in the composable's own scope, so
    // other key changes let it finish, and a new round's fade replaces the running one.
    LaunchedEffect(scoredRound) {
        if (scoredRound == null) {
            // A null key means the phase left ANSWERED_CORRECT. Returning here does not touch a
            // fade that is still running.
            return@LaunchedEffect
        }
        displayScore = state.lastRoundScore
        fadeScope.launch {
            // The snap makes the gain fully visible. The tween holds it for 700 ms and then fades
            // it over 2,800 ms, 3.5 s in total.
            scale.snapTo(1f)
            scale.animateTo(0f, tween(durationMillis = 2_800, delayMillis = 700))
        }
    }

    GameText(
        text = "+$displayScore",
        style = GameTypography.score,
        modifier = modifier.graphicsLayer { alpha = scale.value },
        color = GamePositive,
        maxLines = 1
    )
}

@Composable
fun ScorePlate(
    state: GuessThePlayerGameState,
    modifier: Modifier = Modifier
) {
    // The gain label sits at the right end of the plate, next to the column holding the score and
    // round line.
    GameScorePlate(
        modifier = modifier,
        content = {
            ScoreGain(
                state = state,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 24.dp)
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GameText(
                    text = state.score.toString(),
                    style = GameTypography.score,
                    color = GameTextOnPlate,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Box(Modifier.height(4.dp))
                // The whole line is uppercased, so the difficulty appears in capitals whatever the
                // casing of its enum name.
                GameText(
                    text = "ROUND ${state.roundNumber} \u00b7 ${state.difficulty.name}".uppercase(),
                    style = GameTypography.label,
                    color = GameTextOnPlate,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    )
}

@Composable
fun TimerBar(
    state: GuessThePlayerGameState,
    modifier: Modifier = Modifier
) {
    // The bar is the share of a 20,000 ms span. For example, 5,000 ms left gives 0.25, a
    // quarter-width fill; values outside the span are clamped to 0 or 1.
    val progress = (state.millisRemaining / 20_000f).coerceIn(0f, 1f)
    // The colour and gradient depend on the pixel level, not on the time left.
    val progressColor = gameTimerColor(state.pixelLevel)
    val progressBrush = gameTimerGradient(state.pixelLevel)
    val shape = RoundedCornerShape(GameTimerCorner)

    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.weight(1f)
                .height(GameTimerHeight)
                .clip(shape)
                .background(GameTimerTrack)
        ) {
            // The fill is sized as a fraction of the track, so at progress 0 it has zero width and
            // only the track shows.
            Box(
                Modifier.fillMaxWidth(progress)
                    .height(GameTimerHeight)
                    .background(Brush.horizontalGradient(progressBrush), shape)
            )
        }

        // The label reads secondsRemaining, while the bar reads millisRemaining. The minimum width
        // keeps the bar length steady as digits change, and unbounded wrapping lets longer text
        // draw past its slot.
        GameText(
            text = "${state.secondsRemaining}s",
            style = GameTypography.label,
            modifier = Modifier.padding(start = 8.dp)
                .widthIn(min = GameTimerLabelWidth)
                .height(GameTimerHeight)
                .wrapContentWidth(unbounded = true),
            color = progressColor
        )
    }
}

@Composable
fun LoadingPane(modifier: Modifier = Modifier) {
    var visible by remember { mutableStateOf(false) }

    // The label only appears after a short delay so quick loads don't flash it
    LaunchedEffect(Unit) {
        // If the pane leaves composition within 150 ms, the effect is cancelled and the label
        // never appears.
        delay(150)
        visible = true
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        if (visible) {
            GameText(
                text = "Loading...",
                style = GameTypography.body,
                color = GameTextMuted
            )
        }
    }
}

@Composable
fun DifficultyPicker(
    onSelect: (Difficulty) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GameText(
            text = "Guess The Player",
            style = GameTypography.title
        )
        GameText(
            text = "Pick a difficulty",
            style = GameTypography.body,
            color = GameTextMuted
        )

        // There is one button per Difficulty entry, in declaration order. Each label is lowercased
        // and then gets a capital first letter, so an entry named HARD reads "Hard".
        Difficulty.entries.forEach { difficulty ->
            GameButton(
                label = difficulty.name.lowercase()
                    .replaceFirstChar { character -> character.uppercase() },
                onClick = { onSelect(difficulty) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
fun ErrorPane(
    error: GameError?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title and body both come from errorMessageFor, keyed by the error's code; when there is
    // no error, null is passed through.
    val message = errorMessageFor(error?.code)

    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GameText(
            text = message.title,
            style = GameTypography.title.copy(textAlign = TextAlign.Center),
            modifier = Modifier.fillMaxWidth()
        )
        GameText(
            text = message.body,
            style = GameTypography.body.copy(textAlign = TextAlign.Center),
            modifier = Modifier.fillMaxWidth(),
            color = GameTextMuted
        )
        GameButton(
            label = "Try Again",
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows the final score from state.score; the button only calls onPlayAgain and does not reset
 * anything itself.
 */
@Composable
fun GameOverPane(
    state: GuessThePlayerGameState,
    onPlayAgain: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GameText(
            text = "Game Over",
            style = GameTypography.title
        )
        GameText(
            text = "Final score: ${state.score}",
            style = GameTypography.body,
            color = GameTextMuted
        )
        GameButton(
            label = "Play Again",
            onClick = onPlayAgain,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun LivesPips(
    filled: Int,
    total: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Pips below filled are solid and the rest are outlined; filled 2 of total 3 gives two
        // solid pips and one outlined. A filled value above total fills them all, and a total of
        // zero or less draws nothing.
        repeat(total) { index ->
            val pipModifier = if (index < filled) {
                Modifier.background(GamePositive, CircleShape)
            } else {
                Modifier.background(GamePipEmpty, CircleShape)
                    .border(1.dp, GameBorder, CircleShape)
            }

            Box(
                Modifier.size(12.dp)
                    .then(pipModifier)
            )
        }
    }
}
