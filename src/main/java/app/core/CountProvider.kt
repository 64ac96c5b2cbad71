/*
 * An Int State that also exposes a count.
 */
package app.core

interface CountProvider : State<Int> {
    val count: Int
}
