package app.core

/**
 * The league a card plays in, with its logo.
 */
data class League(val id: Int, val name: String, val image: ImageWrapper)
