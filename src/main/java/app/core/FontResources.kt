/*
 * Builds the four card font resources from the generated resource folder and exposes them as
 * properties on ComposeResourceReader.SecondaryGroup. The file-wide opt-in is needed because
 * FontResource and ResourceItem are built directly through internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package app.core

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/*
 * The card fonts, read from the same generated resource folder as the drawables.
 */
private fun cardFont(name: String): FontResource = FontResource(
    id = "font:$name",
    items = setOf(
        ResourceItem(emptySet(), "composeResources/com.renvevan.sdk.ui.generated.resources/font/$name.ttf", -1L, -1L),
    ),
)

/**
 * lazy builds each resource on the first read of its property and reuses it afterwards; the
 * default lazy mode is synchronized, so concurrent readers get the same instance.
 */
private val boldFont: Lazy<FontResource> = lazy { cardFont("cruyff_sans_bold") }
private val mediumFont: Lazy<FontResource> = lazy { cardFont("cruyff_sans_medium") }
private val regularFont: Lazy<FontResource> = lazy { cardFont("cruyff_sans_regular") }
private val signatureFont: Lazy<FontResource> = lazy { cardFont("champions_regular") }

val ComposeResourceReader.SecondaryGroup.bold: FontResource
    get() = boldFont.value
val ComposeResourceReader.SecondaryGroup.medium: FontResource
    get() = mediumFont.value
val ComposeResourceReader.SecondaryGroup.regular: FontResource
    get() = regularFont.value
val ComposeResourceReader.SecondaryGroup.signature: FontResource
    get() = signatureFont.value
