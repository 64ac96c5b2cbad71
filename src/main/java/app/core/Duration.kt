/*
 * Wraps a Long with an infinite flag. The value is split by ten, so 1234 gives 123 and 4.
 */
package app.core

class Duration private constructor(private val value: Long, private val infinite: Boolean) {

    private val tenths: Long = value / 10
    private val remainder: Long = value % 10

    companion object {
        val infinite = Duration(value = 4611686018427387903, infinite = true)
        val maxValue = Duration(value = Long.MAX_VALUE, infinite = false)
    }
}
