/*
 * Adds a build step that returns a RewardImage to HeadersBuilder.
 */
package app.core

interface RewardImageBuilder : HeadersBuilder {
    fun build(): RewardImage
}
