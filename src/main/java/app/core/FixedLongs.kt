package app.core

/**
 * Fixed Long values from 0 to 3.
 */
class FixedLongs {
    companion object {
        val zero = of(0)
        val one = of(1)
        val two = of(2)
        val three = of(3)

        /**
         * Identity. Its Long parameter makes the Int literals above typed as Long.
         */
        private fun of(long: Long) = long
    }
}
