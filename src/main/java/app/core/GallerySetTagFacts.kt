/*
 * Value type holding a list of strings and four nullable integers.
 */
package app.core

data class GallerySetTagFacts(
    val matchedTags: List<String>,
    val league: Int?,
    val club: Int?,
    val nation: Int?,
    val player: Int?
)
