package app.core

/**
 * The icon paths drawn in a PlayStyle+ diamond, on a 560-unit canvas, by PlayStyle id. Every
 * PlayStyle shares the one star glyph; a blank id has none.
 */
object ShotPathRegistry {
    private val glyph = listOf(
        VectorPath("M280 80L340 220L490 220L370 310L420 460L280 370L140 460L190 310L70 220L220 220Z"),
    )

    val pathsByName: Map<String, List<VectorPath>> = object : AbstractMap<String, List<VectorPath>>() {
        override val entries: Set<Map.Entry<String, List<VectorPath>>> = emptySet()

        override fun get(key: String): List<VectorPath>? = if (key.isBlank()) null else glyph

        override fun containsKey(key: String): Boolean = key.isNotBlank()
    }
}
