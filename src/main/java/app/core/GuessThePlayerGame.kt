/*
 * Runs a timed player-guessing game as a state machine whose snapshots are published through
 * gameStateFlow. start and retry launch runGame, which loops through loadRound, playRound and a
 * short pause until lives reach zero, then moves to GAME_OVER. Each round uses a prefetched round
 * when one is ready and otherwise fetches one. UI input comes in through two conflated channels,
 * one for guesses and one for the card-ready signal. Every state change goes through updateState
 * or commitState on the shared MutableStateFlow.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class GuessThePlayerGame private constructor(
    private val rounds: RoundRepository,
    private val reference: PlayerReference,
    private val roundIndex: Int,
    parentContext: CoroutineContext,
    private val isConnected: () -> Boolean,
    private val errorListener: ChangeListener2?,
) {

    /**
     * The SupervisorJob is a child of the parent context's Job, so cancelling the parent cancels
     * this scope, but a failing child coroutine does not cancel its siblings.
     */
    private val scope = CoroutineScope(parentContext + SupervisorJob(parentContext[Job]))
    /**
     * Because the channel is conflated, trySend never suspends, and a newer unread guess replaces
     * an older one.
     */
    private val guessChannel = Channel<String>(Channel.CONFLATED)
    private val prepareChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * start and retry both join this job before running the game, so two runs of runGame never
     * overlap.
     */
    private var currentJob: Job? = null

    /**
     * The game starts IDLE on EASY, and start replaces this with a fresh state for the chosen
     * difficulty.
     */
    private val gameState = MutableStateFlow(createState(Difficulty.EASY))
    val gameStateFlow = gameState.asStateFlow()
    private val resultState = MutableStateFlow<OverlayState?>(null)
    val resultFlow = resultState.asStateFlow()

    // Round fetched ahead of time while the current one is being played
    private val preparedRoundState = MutableStateFlow<Deferred<PreparedRound?>?>(null)

    /**
     * prefetch is null when the rare-type lookup fails, because the lookup flow's errors are
     * caught and emitted as null.
     */
    private class PreparedRound(
        val round: Round,
        val prefetch: RareType?
    )

    private fun createState(difficulty: Difficulty) = GuessThePlayerGameState(
        phase = Phase.IDLE,
        difficulty = difficulty,
        roundNumber = 0,
        lives = 3,
        score = 0,
        lastRoundScore = 0,
        millisRemaining = 20000,
        pixelLevel = difficulty.startPixelLevel,
        card = null,
        rareType = null,
        playerNameOptions = emptyList(),
        correctPlayerName = null,
        selectedPlayerName = null,
        error = null
    )

    /**
     * This resets only the per-round fields and keeps lives, score, difficulty and lastRoundScore.
     */
    private fun applyLoadingRound(difficulty: Difficulty, roundNumber: Int, state: GuessThePlayerGameState) =
        state.copy(
            phase = Phase.LOADING_ROUND,
            roundNumber = roundNumber,
            millisRemaining = 20000,
            pixelLevel = difficulty.startPixelLevel,
            card = null,
            rareType = null,
            playerNameOptions = emptyList(),
            correctPlayerName = null,
            selectedPlayerName = null,
            error = null
        )

    private fun applyPreparedRound(prepared: PreparedRound, state: GuessThePlayerGameState) = state.copy(
        phase = Phase.PREPARING_CARD,
        card = prepared.round.card,
        rareType = prepared.prefetch,
        playerNameOptions = prepared.round.playerNameOptions,
        correctPlayerName = prepared.round.correctPlayerName
    )

    private fun applyPlaying(state: GuessThePlayerGameState) =
        state.copy(phase = Phase.PLAYING)

    /**
     * A wrong answer costs one life and adds zero points, and pixelLevel 0 removes the pixelation.
     */
    private fun applyAnswer(correct: Boolean, answer: String, points: Int, state: GuessThePlayerGameState) = state.copy(
        phase = if (correct) Phase.ANSWERED_CORRECT else Phase.ANSWERED_WRONG,
        lives = if (correct) state.lives else state.lives - 1,
        score = state.score + points,
        lastRoundScore = points,
        pixelLevel = 0,
        selectedPlayerName = answer
    )

    /**
     * A pixel value below 1 keeps the current level, so the final tick (nextMillis 0, pixel 0)
     * does not change the image before the timeout.
     */
    private fun applyTimer(
        millis: Int,
        pixel: Int,
        current: GuessThePlayerGameState
    ) = current.copy(
        millisRemaining = millis,
        pixelLevel = if (pixel >= 1) pixel else current.pixelLevel
    )

    private fun applyTimeout(state: GuessThePlayerGameState) = state.copy(
        phase = Phase.ANSWERED_WRONG,
        lives = state.lives - 1,
        lastRoundScore = 0,
        pixelLevel = 0,
        selectedPlayerName = null
    )

    private fun applyGameOver(state: GuessThePlayerGameState) =
        state.copy(phase = Phase.GAME_OVER)

    private fun applyFailure(gameError: GameError, state: GuessThePlayerGameState) = state.copy(
        phase = Phase.ROUND_FAILED,
        error = gameError
    )

    private fun commitState(gameState: GuessThePlayerGameState) {
        this.gameState.value = gameState
    }

    private fun updateState(transform: (GuessThePlayerGameState) -> GuessThePlayerGameState) {
        commitState(transform(this.gameState.value))
    }

    /**
     * The failure state is committed first, then the listener, if there is one, is called on the
     * Main dispatcher in a new coroutine.
     */
    private fun reportFailure(
        gameError: GameError
    ) {
        updateState {
            applyFailure(gameError, it)
        }
        val listener = errorListener ?: return
        scope.launch {
            withContext(Dispatchers.Main) {
                listener.onChanged(gameError)
            }
        }
    }

    /**
     * compareAndSet lets only one caller claim the pending prefetch, and a caller that loses gets
     * null. The await can also return null when the fetch failed, which makes loadRound fetch the
     * round itself.
     */
    private suspend fun takePreparedRound(): PreparedRound? {
        val current = preparedRoundState.value ?: return null
        if (!preparedRoundState.compareAndSet(current, null)) return null
        resultState.value = null
        return current.await()
    }

    /**
     * Only cancellation is rethrown, and any other failure to get the round gives null. On success
     * the card is published as the result overlay.
     */
    private suspend fun fetchPreparedRound(): PreparedRound? {
        val round = try {
            rounds.getRound(roundIndex).first()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return null
        }
        val prepared = PreparedRound(round, reference.fetchRareType(roundIndex, round.card.itemRarityId).catch { emit(null) }.first())
        resultState.value = OverlayState(
            prepared.round.card,
            prepared.prefetch
        )
        return prepared
    }

    private suspend fun loadRound(
        difficulty: Difficulty
    ): Boolean {
        // A retry after a failed load reuses the round number that the failed load already took.
        val roundNumber = if (gameState.value.phase == Phase.ROUND_FAILED) gameState.value.roundNumber else gameState.value.roundNumber + 1
        updateState {
            applyLoadingRound(difficulty, roundNumber, it)
        }

        // The connectivity check and the error reporting apply only to this fallback path, not to
        // a prefetched round.
        val prepared = takePreparedRound() ?: run {
            if (!isConnected()) {
                reportFailure(GameError.create(ErrorCode.NO_INTERNET, "No internet connection"))
                return false
            }

            val round = try {
                rounds.getRound(roundIndex).first()
            } catch (error: GameError) {
                reportFailure(error)
                return false
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // Errors that are not a GameError are wrapped as UNEXPECTED, with their message
                // and toString.
                reportFailure(GameError.create(ErrorCode.UNEXPECTED, error.message ?: "Unexpected error", error.toString()))
                return false
            }
            val rareType = reference.fetchRareType(roundIndex, round.card.itemRarityId).catch { emit(null) }.first()
            PreparedRound(round, rareType)
        }

        // Drop guesses left over from the previous round
        while (guessChannel.tryReceive().isSuccess) {
        }

        updateState {
            applyPreparedRound(prepared, it)
        }

        // Signals left over from earlier are drained so that a stale requestNextRound cannot end
        // the wait below before this card is shown.
        while (prepareChannel.tryReceive().isSuccess) {
        }

        // Wait for the card to be ready, but no longer than 8 seconds
        withTimeoutOrNull(8000L) {
            prepareChannel.receive()
        }

        // The round moves to PLAYING whether the signal arrived or the 8-second wait ran out.
        updateState {
            applyPlaying(it)
        }

        return true
    }

    /**
     * Each 100 ms receive that times out takes 100 off millisRemaining. For example, 4900 left
     * gives (4900+999)/1000 = 5, capped at the difficulty's startPixelLevel, so the pixel level
     * drops as whole seconds run out. At 0 the round ends as a timeout.
     */
    private suspend fun playRound(difficulty: Difficulty) {
        var guess: String? = withTimeoutOrNull(100) {
            guessChannel.receive()
        }

        while (guess == null) {
            val nextMillis = max(0, gameState.value.millisRemaining - 100)
            val pixel = min(((nextMillis + 999) / 1000), difficulty.startPixelLevel)

            updateState {
                applyTimer(nextMillis, pixel, it)
            }

            if (nextMillis == 0) {
                updateState {
                    applyTimeout(it)
                }
                return
            }

            guess = withTimeoutOrNull(100) {
                guessChannel.receive()
            }
        }

        // A correct answer scores the state's secondsRemaining times the difficulty's
        // scoreMultiplier.
        val correct = guess == gameState.value.correctPlayerName
        val points = if (correct) gameState.value.secondsRemaining * difficulty.scoreMultiplier else 0

        updateState {
            applyAnswer(correct, guess, points, it)
        }
    }

    /**
     * prepare is called right after each load so that the next round is fetched while the current
     * one is played. The pause before the next round is 3000 ms after a correct answer and 2500 ms
     * otherwise. A failed load returns and leaves the game in ROUND_FAILED for retry.
     */
    private suspend fun runGame(difficulty: Difficulty) {
        if (gameState.value.lives <= 0) return
        if (!loadRound(difficulty)) return
        prepare()
        playRound(difficulty)

        while (gameState.value.lives != 0) {
            delay(if (gameState.value.phase == Phase.ANSWERED_CORRECT) 3000L else 2500L)
            if (gameState.value.lives <= 0) return
            if (!loadRound(difficulty)) return
            prepare()
            playRound(difficulty)
        }

        delay(2000L)
        updateState {
            applyGameOver(it)
        }
    }

    /**
     * The fetch does nothing when offline or when a prefetch is already pending. Because the async
     * is started lazily, a deferred that loses the compareAndSet race is cancelled before it runs.
     */
    fun prepare() {
        if (!isConnected() || preparedRoundState.value != null) return

        val deferred = scope.async(start = CoroutineStart.LAZY) {
            fetchPreparedRound()
        }

        if (preparedRoundState.compareAndSet(null, deferred)) {
            deferred.start()
            return
        }

        deferred.cancel()
    }

    /**
     * retry does nothing outside ROUND_FAILED. It cancels and joins the previous job, then resumes
     * with the current lives and score, reusing the failed round number.
     */
    fun retry() {
        if (gameState.value.phase != Phase.ROUND_FAILED) return

        val prevJob = currentJob
        prevJob?.cancel()
        currentJob = scope.launch {
            prevJob?.join()
            val difficulty = gameState.value.difficulty
            runGame(difficulty)
        }
    }

    /**
     * Cancelling the scope stops the game loop, any prefetch and pending listener calls. After the
     * channel is closed, submitAnswer's trySend fails without an error.
     */
    fun close() {
        scope.cancel()
        guessChannel.close()
    }

    fun submitAnswer(playerName: String) {
        // Guesses are dropped unless the state reports isPlaying.
        if (!gameState.value.isPlaying) return
        guessChannel.trySend(playerName)
    }

    /**
     * This signal ends loadRound's wait for the card, at most 8 seconds, and the game then moves
     * to PLAYING.
     */
    fun requestNextRound() {
        prepareChannel.trySend(Unit)
    }

    /**
     * start is ignored during an active phase. From IDLE, ROUND_FAILED or GAME_OVER it begins a
     * fresh game, which resets lives, score and round number.
     */
    fun start(difficulty: Difficulty) {
        if (gameState.value.phase in ACTIVE_PHASES) return

        val prevJob = currentJob

        currentJob = scope.launch {
            prevJob?.join()
            commitState(createState(difficulty))
            runGame(difficulty)
        }
    }

    companion object Factory {
        /**
         * IDLE, ROUND_FAILED and GAME_OVER are left out, so start is allowed from those phases.
         */
        private val ACTIVE_PHASES = setOf(
            Phase.LOADING_ROUND,
            Phase.PREPARING_CARD,
            Phase.PLAYING,
            Phase.ANSWERED_CORRECT,
            Phase.ANSWERED_WRONG
        )

        /**
         * create is the only way to build a game, because the constructor is private.
         */
        fun create(
            rounds: RoundRepository,
            reference: PlayerReference,
            roundIndex: Int,
            parentContext: CoroutineContext,
            isConnected: () -> Boolean,
            errorListener: ChangeListener2?
        ) = GuessThePlayerGame(
            rounds,
            reference,
            roundIndex,
            parentContext,
            isConnected,
            errorListener
        )
    }
}
