/*
 * Two shared UnitValue constants: Zero wraps 0 and Unset wraps -1.
 */
package app.core

val Zero = UnitValue(0L)

val Unset = UnitValue(-1L)
