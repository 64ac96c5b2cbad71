/*
 * Builds a JsonLexer when the configuration enables useLexer, and otherwise a JsonStreamReader.
 * When no buffer is passed, one is taken from CharArrayPool.
 */
package app.core

internal fun createReader(json: JsonConfig, reader: JsonReader, buffer: CharArray = CharArrayPool.take()): JsonStreamReader {
    return if (!json.configuration.useLexer) JsonStreamReader(reader, buffer, json.configuration) else JsonLexer(reader, buffer, json.configuration)
}
