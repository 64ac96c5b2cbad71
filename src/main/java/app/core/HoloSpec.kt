/*
 * An immutable value holding one glow flag, with data-class equality and copy.
 */
package app.core

data class HoloSpec(val glow: Boolean)
