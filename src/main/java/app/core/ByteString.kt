/*
 * Decodes a ByteString's bytes into text with the given charset.
 */
package app.core

import java.nio.charset.Charset

fun ByteString.decodeString(charset: Charset) = String(bytes, charset)
