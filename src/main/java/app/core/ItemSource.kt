/*
 * Wraps a SourceValue fixed at construction and returns it from getSource.
 */
package app.core

internal class ItemSource(private val source: SourceValue) : ValueSource() {
    override fun getSource(): SourceValue = source
}
