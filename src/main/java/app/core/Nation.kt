package app.core

/**
 * A card's nation, with its flag.
 */
data class Nation(val id: Int, val name: String, val image: NationFlags)
