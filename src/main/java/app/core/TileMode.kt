/*
 * Represents tile modes as plain Int codes in a companion, with helpers to compare, hash and name
 * them; tileMode, isSameMode and hashMode just pass values through.
 */
package app.core

class TileMode {
    companion object {
        val CLAMP = tileMode(0)
        val REPEATED = tileMode(1)
        val MIRROR = tileMode(2)
        val DECAL = tileMode(3)

        inline fun tileMode(value: Int) = value

        inline fun isSameMode(a: Int, b: Int) = a == b

        inline fun hashMode(value: Int) = value.hashCode()

        /**
         * Codes other than 0 to 3 give "Unknown".
         */
        fun tileModeName(mode: Int): String {
            return when {
                isSameMode(mode, CLAMP) -> "Clamp"
                isSameMode(mode, REPEATED) -> "Repeated"
                isSameMode(mode, MIRROR) -> "Mirror"
                isSameMode(mode, DECAL) -> "Decal"
                else -> "Unknown"
            }
        }
    }
}
