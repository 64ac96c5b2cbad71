/*
 * Holds a mutable location that counts as unset while it equals Int.MIN_VALUE, and indexIn passes
 * the Position itself to a u or w object.
 */
package app.core

import androidx.compose.runtime.u
import androidx.compose.runtime.w

class Position(var location: Int) {
    val isSet get() = location != Int.MIN_VALUE
    override fun toString(): String = "${super.toString()}{ location = $location }"
    fun indexIn(reader: u) = reader.d(this)
    fun indexIn(writer: w) = writer.C(this)
}
