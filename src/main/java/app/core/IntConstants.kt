/*
 * Wraps an Int, and the companion exposes instances for 0, 1 and 2.
 */
package app.core

@JvmInline
value class IntConstants(val value: Int) {
  companion object {
    val first = IntConstants(0)

    val second = IntConstants(1)

    val third = IntConstants(2)
  }
}
