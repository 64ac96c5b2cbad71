/*
 * Maps the string names of ad asset types to enum constants, each tagged with a private category
 * that the is* predicates test. parse compares its input against each constant's value and returns
 * UNKNOWN for any other string. Because Category is private, callers can classify an asset only
 * through the predicates.
 */
package tv.melsadex.sdk.core.model

/**
 * value is the string that parse matches; category groups constants for the predicates, so
 * ICON_IMAGE and MAIN_IMAGE both answer true to isImage.
 */
enum class AssetType(
    val value: String,
    private val category: Category
) {
    //Basic
    CONTAINER(
        value = "container",
        category = Category.BASIC
    ),
    /**
     * AD_CHOICES has a category of its own, so isAdChoice is true only for it.
     */
    AD_CHOICES(
        value = "adChoice",
        category = Category.AD_CHOICE
    ),
    /**
     * BASIC is tested by no predicate, so every is* call returns false for CONTAINER and
     * CLOSE_BUTTON.
     */
    CLOSE_BUTTON(
        value = "closeButton",
        category = Category.BASIC
    ),
    // Image
    ICON_IMAGE(
        value = "icon",
        category = Category.IMAGE
    ),
    MAIN_IMAGE(
        value = "mainImage",
        category = Category.IMAGE
    ),
    VIDEO(
        value = "video",
        category = Category.VIDEO
    ),

    // Text
    TITLE(
        value = "title",
        category = Category.TEXT
    ),
    SPONSORED(
        value = "sponsor",
        category = Category.TEXT
    ),
    MAIN_TEXT(
        value = "description",
        category = Category.TEXT
    ),
    CALL_TO_ACTION(
        value = "cta",
        category = Category.TEXT
    ),
    PRICE(
        value = "price",
        category = Category.TEXT
    ),
    STAR_RATING(
        value = "rating",
        category = Category.TEXT
    ),

    /**
     * UNKNOWN is not listed in parse, but the else branch returns it for every unmatched string.
     */
    UNKNOWN(
        value = "unknown",
        category = Category.UNKNOWN
    );

    fun isAdChoice(): Boolean = this.category == Category.AD_CHOICE
    fun isImage(): Boolean = this.category == Category.IMAGE
    fun isText(): Boolean = this.category == Category.TEXT
    fun isUnknown(): Boolean = this.category == Category.UNKNOWN
    fun isVideo(): Boolean = this.category == Category.VIDEO

    companion object {
        @JvmStatic
        fun parse(type: String): AssetType {
            // Matching is exact and case-sensitive, so "Title" or " title" yields UNKNOWN.
            return when (type) {
                CONTAINER.value -> CONTAINER
                TITLE.value -> TITLE
                ICON_IMAGE.value -> ICON_IMAGE
                MAIN_IMAGE.value -> MAIN_IMAGE
                SPONSORED.value -> SPONSORED
                MAIN_TEXT.value -> MAIN_TEXT
                CALL_TO_ACTION.value -> CALL_TO_ACTION
                VIDEO.value -> VIDEO
                PRICE.value -> PRICE
                STAR_RATING.value -> STAR_RATING
                AD_CHOICES.value -> AD_CHOICES
                CLOSE_BUTTON.value -> CLOSE_BUTTON
                else -> UNKNOWN
            }
        }
    }

    private enum class Category {
        TEXT,
        IMAGE,
        VIDEO,
        BASIC,
        AD_CHOICE,
        UNKNOWN
    }
}
