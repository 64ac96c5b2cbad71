/*
 * Encodes the string to bytes, then re-encodes those bytes with the default ByteEncoder.
 */
package app.core

fun normalizeText(s: String): String =
    ByteEncoder.Default.encode(s.encodeToBytes())
