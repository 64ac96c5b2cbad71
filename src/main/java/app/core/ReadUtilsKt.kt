/*
 * Calls C0 over buffer from startIndex to startIndex + length and maps a -1 result to 0.
 */
package app.core

import app.core.zcc

internal fun zcc.readAvailableOrZero(buffer: ByteArray, startIndex: Int, length: Int): Int {
  val read = C0(buffer, startIndex, startIndex + length)
  if (read == -1) return 0
  return read
}
