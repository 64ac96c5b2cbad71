/*
 * Holds a serializable pair with value equality and a "(first, second)" text form.
 */
package app.core

import java.io.Serializable

public data class PairValue<A, B>(
    val first: A,
    val second: B
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairValue<*, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // Null members hash as 0; e.g. member hashes 1 and 2 give 31*1+2 = 33.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "($first, $second)"
}
