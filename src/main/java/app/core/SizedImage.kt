package app.core

/**
 * An image the server has in several versions: urlFor gives the address of the version asked
 * for, by its index (smallest first); an index past the largest version gives the largest.
 */
fun interface SizedImage {
    fun urlFor(size: Int): String
}

/**
 * The address of the version to draw at widthPx pixels.
 */
fun SizedImage.scale(widthPx: Int): String = urlFor(widthPx)

/**
 * Reads each address only when it is asked for.
 */
class IndexedTextList(private val textAt: (Int) -> String) : SizedImage {
    override fun urlFor(size: Int): String = textAt(size)
}
