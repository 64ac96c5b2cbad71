/*
 * A single shared predicate that is true only for the ':' character.
 */
package app.core

object ColonPredicate : (Char) -> Boolean {
    override fun invoke(value: Char): Boolean = value == ':'
}
