/*
 * Holds one snapshot of a guess-the-player round, covering phase, lives, scores, timer, pixelation
 * level and answer choices.
 */
package app.core

data class GuessThePlayerGameState(
  val phase: Phase,
  val difficulty: Difficulty,
  val roundNumber: Int,
  val lives: Int,
  val score: Int,
  val lastRoundScore: Int,
  val millisRemaining: Int,
  val pixelLevel: Int,
  val card: GuessThePlayerCard?,
  val rareType: RareType?,
  val playerNameOptions: List<String>,
  val correctPlayerName: String?,
  val selectedPlayerName: String?,
  val error: GameError?,
) {
  /**
   * Rounds up, so 1 ms left shows as 1 second, 1001 ms as 2, and 0 as 0.
   */
  val secondsRemaining: Int
    get() = (millisRemaining + 999) / 1_000

  val isPlaying: Boolean
    get() = phase == Phase.PLAYING
}
