/*
 * Packs a text size into one Long: a unit index in bits 32–39 and a float's bits in the low 32.
 */
package app.core

@JvmInline
value class TextUnit internal constructor(private val packedValue: Long) {

    /**
     * Keeps the unit bits unshifted; index 1 gives 0x100000000, which unitToPixelRatio shifts down
     * to 1 and maps to Sp.
     */
    val type: Long
        get() = packedValue and 0xFF00000000L

    val unitToPixelRatio: TextUnitType
        get() = units[(type ushr 32).toInt()]

    val rawValue: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Zero unit bits mean unspecified, whatever the float bits hold.
     */
    val isUnspecified: Boolean
        get() = type == 0x000000000L

    companion object {
        val unspecified: TextUnit = TextUnit(pack(0L, Float.NaN))

        private val units: Array<TextUnitType> = arrayOf(
            TextUnitType.Unspecified,
            TextUnitType.Sp,
            TextUnitType.Em
        )
    }

    override fun toString(): String {
        return when (unitToPixelRatio) {
            TextUnitType.Unspecified -> "Unspecified"
            TextUnitType.Sp -> "$rawValue.sp"
            TextUnitType.Em -> "$rawValue.em"
            else -> "Invalid"
        }
    }
}
