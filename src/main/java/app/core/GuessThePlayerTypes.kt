package app.core

/**
 * Where a guess-the-player game stands.
 */
enum class Phase {
    IDLE,
    LOADING_ROUND,
    PREPARING_CARD,
    PLAYING,
    ANSWERED_CORRECT,
    ANSWERED_WRONG,
    ROUND_FAILED,
    GAME_OVER,
}

/**
 * How pixelated the card starts (the pixel level falls with the seconds left down to 0) and how
 * many points each second left is worth.
 */
enum class Difficulty(val startPixelLevel: Int, val scoreMultiplier: Int) {
    EASY(8, 1),
    MEDIUM(14, 2),
    HARD(20, 3),
}

/**
 * The card of the last prepared round with its rarity, shown over the game until the next one.
 */
data class OverlayState(val player: GuessThePlayerCard, val rareType: RareType?)

/**
 * Makes a new game each time it is asked.
 */
fun interface GameProvider {
    fun create(): GuessThePlayerGame
}

class ErrorMessage(val title: String, val body: String)

/**
 * What the game says when a round fails.
 */
fun errorMessageFor(code: ErrorCode?): ErrorMessage = when (code) {
    ErrorCode.NO_INTERNET -> ErrorMessage("No Connection", "Check your internet connection and try again.")
    ErrorCode.NOT_LOGGED_IN, ErrorCode.UNAUTHORIZED -> ErrorMessage("Not Logged In", "Log in to play Guess the Player.")
    ErrorCode.TIMEOUT -> ErrorMessage("Too Slow", "The server took too long to answer. Try again.")
    else -> ErrorMessage("Something Went Wrong", "The round could not be loaded. Try again.")
}
