/*
 * Writes primitive values as JSON text through a shared writer, and keeps an isFirst flag that
 * callers reset per level so separators can be chosen. All integer types go through writeLong,
 * while floats, doubles and booleans are written as their toString text.
 */
package app.core

internal open class JsonEncoder(@JvmField val writer: JsonTextWriter) {
    
    var isFirst = true
        protected set

    open fun markFirst() {
        isFirst = true
    }

    open fun beginEntry() {
        isFirst = false
    }

    open fun beginValue() {
        isFirst = false
    }

    open fun write(value: Byte) {
        writer.writeLong(value.toLong())
    }

    fun write(value: Char) {
        writer.writeChar(value)
    }

    open fun write(value: Double) {
        writer.write(value.toString())
    }

    open fun write(value: Float) {
        writer.write(value.toString())
    }

    open fun write(value: Int) {
        writer.writeLong(value.toLong())
    }

    open fun write(value: Long) {
        writer.writeLong(value)
    }

    fun write(v: String) {
        writer.write(v)
    }

    open fun write(value: Short) {
        writer.writeLong(value.toLong())
    }

    open fun write(value: Boolean) {
        writer.write(value.toString())
    }

    open fun writeStringValue(value: String) {
        writer.writeStringValue(value)
    }

    /**
     * Both hooks are open and empty, so this base class writes no gaps and nothing at the end of a
     * level.
     */
    open fun writeGap() {}

    open fun endLevel() {}
}
