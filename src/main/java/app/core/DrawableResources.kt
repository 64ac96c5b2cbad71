/*
 * Describes packaged image files as Compose drawable resources and exposes some of them to
 * callers. Each private property is a Kotlin lazy holder whose block builds one DrawableResource
 * with a string id and a single ResourceItem pointing at a file under composeResources. The
 * extension properties on ComposeResourceReader.PrimaryGroup read those holders, so a descriptor
 * is built on first access and reused after that. The file-wide OptIn is needed because the
 * DrawableResource and ResourceItem constructors and ResourceContentHash are marked
 * InternalResourceApi, and the code would not compile without it.
 */
@file:OptIn(InternalResourceApi::class)

package app.core

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Because of the lazy block below, nothing is allocated when the file loads; the DrawableResource
 * exists only once .value is first read.
 */
@ResourceContentHash(hash = -1201833309)
private val gameBackgroundResource: Lazy<DrawableResource> = lazy {
    // There is a single item and its qualifier set is empty, so the same webp path is resolved
    // whatever the locale, theme or density.
    DrawableResource(
        id = "drawable:game_background",
        items = setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.renvevan.sdk.ui.generated.resources/drawable/game_background.webp",
                -1L,
                -1L,
            ),
        )
    )
}
@ResourceContentHash(hash = 1095941859)
private val itemScoreIconResource: Lazy<DrawableResource> = lazy {
    DrawableResource(
        id = "drawable:item_score_icon",
        items = setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.renvevan.sdk.ui.generated.resources/drawable/item_score_icon.png",
                -1L,
                -1L,
            ),
        )
    )
}
@ResourceContentHash(hash = -2102377678)
private val galleryEmptyCardSlotResource: Lazy<DrawableResource> = lazy {
    DrawableResource(
        id = "drawable:gallery_empty_card_slot",
        items = setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.renvevan.sdk.ui.generated.resources/drawable/gallery_empty_card_slot.webp",
                -1L,
                -1L,
            ),
        )
    )
}
@ResourceContentHash(hash = 2132635341)
private val tokenStoreSpendCardBackgroundResource: Lazy<DrawableResource> = lazy {
    DrawableResource(
        id = "drawable:token_store_spend_card_background",
        items = setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.renvevan.sdk.ui.generated.resources/drawable/token_store_spend_card_background.png",
                -1L,
                -1L,
            ),
        )
    )
}
@ResourceContentHash(hash = 217010244)
private val gameScorePlateResource: Lazy<DrawableResource> = lazy {
    DrawableResource(
        id = "drawable:game_score_plate",
        items = setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.renvevan.sdk.ui.generated.resources/drawable/game_score_plate.webp",
                -1L,
                -1L,
            ),
        )
    )
}
@ResourceContentHash(hash = 2040889036)
private val coinIconResource: Lazy<DrawableResource> = lazy {
    DrawableResource(
        id = "drawable:coin_icon",
        items = setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.renvevan.sdk.ui.generated.resources/drawable/coin_icon.png",
                -1L,
                -1L,
            ),
        )
    )
}
/**
 * Each read goes through the lazy holder, so every caller gets the same cached DrawableResource
 * instance.
 */
val ComposeResourceReader.PrimaryGroup.gameBackground: DrawableResource
    get() =
        gameBackgroundResource.value
val ComposeResourceReader.PrimaryGroup.itemScoreIcon: DrawableResource
    get() =
        itemScoreIconResource.value
val ComposeResourceReader.PrimaryGroup.gameScorePlate: DrawableResource
    get() =
        gameScorePlateResource.value
val ComposeResourceReader.PrimaryGroup.coinIcon: DrawableResource
    get() =
        coinIconResource.value
