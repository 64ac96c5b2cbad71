/*
 * Reads a boolean flag from a request's extras, and the key's default is true.
 */
@file:JvmName("FeatureFlags3")

package app.core

private val enabledKey = Extras.Key(true)

fun isEnabled(step: ImagePipeline.Step): Boolean {
    return step.request.extras.getOrDefault(enabledKey)
}
