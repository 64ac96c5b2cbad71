/*
 * Pairs a link's text with its target, compared by value.
 */
package app.core

data class ThunderstruckLink(
    val text: String,
    val target: LinkTarget,
)
