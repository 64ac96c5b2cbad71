package app.core

/**
 * Where JsonEncoder writes its text: numbers, single characters, raw text and quoted strings.
 */
interface JsonTextWriter {
    fun writeLong(value: Long)

    fun writeChar(char: Char)

    fun write(text: String)

    /** Writes text as a JSON string: quoted, with quotes, backslashes and controls escaped. */
    fun writeStringValue(text: String)
}
