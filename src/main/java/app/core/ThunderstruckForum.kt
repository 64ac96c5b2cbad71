/*
 * Plain data holder grouping a forum's title, description, image and link.
 */
package app.core

data class ThunderstruckForum(
    val title: String,
    val description: String,
    val image: ImageWrapper,
    val link: ThunderstruckLink,
)
