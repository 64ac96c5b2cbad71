/*
 * Maps one Double to another; as a fun interface, lambdas convert to it.
 */
package app.core

fun interface Transform {
    fun apply(x: Double): Double
}
