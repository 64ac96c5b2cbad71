/*
 * Loads bundled Compose resource bytes by prefixing a relative path with the generated resources
 * folder, using the opted-in internal reader.
 */
@file:OptIn(InternalResourceApi::class)

package app.core

import org.jetbrains.compose.resources.InternalResourceApi

import org.jetbrains.compose.resources.readResourceBytes

object ComposeResourceReader {

    suspend fun readBytes(path: String): ByteArray {
        return readResourceBytes("composeResources/com.renvevan.sdk.ui.generated.resources/$path")
    }

    object PrimaryGroup

    object SecondaryGroup

}
