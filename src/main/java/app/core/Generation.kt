package app.core

/**
 * The card designs, one per game year.
 */
enum class Generation {
    FC26,
    FC27,
}

object CardDesign {
    /** The design of a card of the given year; years before 2027 use the FC26 design. */
    @JvmStatic
    fun of(year: Int): Generation = if (year >= 2027 || year in 27..99) Generation.FC27 else Generation.FC26
}

/**
 * The layout to draw a card of the given design at the given size.
 */
fun cardResourcesFor(design: Generation, size: CardSize): Theme = select(design, size)
