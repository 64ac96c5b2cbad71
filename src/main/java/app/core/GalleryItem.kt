/*
 * Contract for gallery entries, each exposing an integer rank, a preview and a string id.
 */
package app.core

interface GalleryItem {
    val rank: Int
    val preview: GalleryPreview
    val id: String
}
