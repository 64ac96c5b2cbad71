/*
 * Presents a ResponseSource as a Source, reading size and availability from it on each access.
 */
package app.core

class SourceWrapper(private val source: ResponseSource) : Source() {
    override val size: Int get() = source.sizeOf()
    override val isAvailable: Boolean get() = source.isAvailable()
}
