/*
 * Holds everything a player card view shows as Compose snapshot state and draws it. The setters on
 * PlayerCardState each write one state value, and PlayerCardContent reads those values during
 * composition, so any change recomposes the card. toCardData turns the card model into the
 * strings, image addresses and layout spec that CardRenderer draws. Options that change that
 * content go through toCardData and are cached with remember, while colors, border, ownership and
 * selection go straight to the renderer.
 */
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.util.Locale

/**
 * What a PlayerCardView shows, as Compose state: setting any of it recomposes the hosted card.
 */
internal class PlayerCardState {
    /**
     * Null until update is called; while it is null PlayerCardContent draws nothing.
     */
    private val cardState = mutableStateOf<PlayerCard?>(null)
    private val extrasState = mutableStateOf<CardExtras?>(null)
    private val styleState = mutableStateOf(CardSize.LARGE)
    /**
     * Starts at the large card's default width. setStyle leaves it alone, so switching style keeps
     * the current width until setScale is called.
     */
    private val scaleState = mutableFloatStateOf(CardSize.LARGE.defaultWidthDp.toFloat())
    private val selectedState = mutableStateOf(false)
    private val showItemScoreState = mutableStateOf(false)
    private val showExtraInfoState = mutableStateOf(false)
    private val showPlusPlusState = mutableStateOf(false)
    private val itemScoreColorsState = mutableStateOf(ItemScoreColors.Default)
    private val colorsState = mutableStateOf<CardColors?>(null)
    private val ownershipState = mutableStateOf(CardOwnership.NONE)
    private val selectableState = mutableStateOf(false)
    private val pricePlatformState = mutableStateOf<PricePlatform?>(null)
    private val rareTypeState = mutableStateOf<RareType?>(null)

    val card: PlayerCard? get() = cardState.value
    val extras: CardExtras? get() = extrasState.value
    val style: CardSize get() = styleState.value
    /** The card's width in DP. */
    val scale: Float get() = scaleState.floatValue
    val selected: Boolean get() = selectedState.value
    val showItemScore: Boolean get() = showItemScoreState.value
    val showExtraInfo: Boolean get() = showExtraInfoState.value
    val showPlusPlus: Boolean get() = showPlusPlusState.value
    val itemScoreColors: ItemScoreColors get() = itemScoreColorsState.value
    val colors: CardColors? get() = colorsState.value
    val ownership: CardOwnership get() = ownershipState.value
    val selectable: Boolean get() = selectableState.value
    val pricePlatform: PricePlatform? get() = pricePlatformState.value
    val rareType: RareType? get() = rareTypeState.value

    fun update(card: PlayerCard, extras: CardExtras?) {
        cardState.value = card
        extrasState.value = extras
    }

    fun setStyle(style: CardSize) {
        styleState.value = style
    }

    fun setScale(scale: Float) {
        scaleState.floatValue = scale
    }

    /**
     * Drawn as selected only while selectable is also true.
     */
    fun setCardSelected(flag: Boolean) {
        selectedState.value = flag
    }

    fun setShowItemScore(show: Boolean) {
        showItemScoreState.value = show
    }

    fun setShowExtraInfo(show: Boolean) {
        showExtraInfoState.value = show
    }

    fun setShowPlusPlus(show: Boolean) {
        showPlusPlusState.value = show
    }

    fun setItemScoreColors(colors: ItemScoreColors) {
        itemScoreColorsState.value = colors
    }

    fun setColors(colors: CardColors?) {
        colorsState.value = colors
    }

    fun setOwnership(ownership: CardOwnership) {
        ownershipState.value = ownership
    }

    fun setSelectable(selectable: Boolean) {
        selectableState.value = selectable
    }

    fun setPricePlatform(pricePlatform: PricePlatform?) {
        pricePlatformState.value = pricePlatform
    }

    fun setRareType(rareType: RareType?) {
        rareTypeState.value = rareType
    }
}

/**
 * The card of state, drawn by CardRenderer; nothing until a card is set. Colors set on the view
 * win over the rarity's colors. Only a selectable card shows as selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PlayerCardContent(state: PlayerCardState, onTap: (() -> Unit)?, onLongPress: (() -> Unit)?) {
    val card = state.card ?: return
    val width = state.scale.dp
    // This pixel width sizes every image address built in toCardData.
    val imageWidthPx = rememberCardImageWidthPx(width)
    // Rebuilt only when one of these keys changes. Colors, border, ownership and selection are not
    // keys because CardRenderer gets them directly. An option newly read inside toCardData must be
    // added here, or changing it has no effect until some other key changes.
    val data = remember(card, state.style, imageWidthPx, state.showItemScore, state.showExtraInfo, state.showPlusPlus, state.pricePlatform) {
        card.toCardData(state.style, imageWidthPx, state.showItemScore, state.showExtraInfo, state.showPlusPlus, state.pricePlatform)
    }
    // Click handling is added only when a callback exists. With only a long-press callback, an
    // empty tap handler fills the required onClick.
    val modifier = if (onTap != null || onLongPress != null) {
        Modifier.combinedClickable(onClick = onTap ?: {}, onLongClick = onLongPress)
    } else {
        Modifier
    }
    // When there are no view colors and the rarity gives none, CardColors.Default is used.
    CardRenderer(
        data = data,
        style = state.style,
        colors = state.colors ?: CardColors.from(state.rareType?.colors) ?: CardColors.Default,
        modifier = modifier,
        width = width,
        border = state.itemScoreColors,
        ownership = state.ownership,
        selected = state.selectable && state.selected,
    )
}

/**
 * The card's images at imageWidthPx, and the parts its layout draws. The price is the lowest
 * price on the chosen platform.
 */
internal fun PlayerCard.toCardData(
    style: CardSize,
    imageWidthPx: Int,
    showItemScore: Boolean,
    showExtraInfo: Boolean,
    showPlusPlus: Boolean,
    pricePlatform: PricePlatform?,
): CardRenderData {
    // The spec is picked by the design of the card's year and by the chosen size; its part sizes
    // are percentages of the image width.
    val spec = cardResourcesFor(CardDesign.of(year), style)
    // Scales an image to a percent of imageWidthPx and truncates the result: at 333 px and 30
    // percent it asks for 99 px, since 99.9 is cut down.
    fun sized(image: SizedImage, percent: Float) = image.scale((imageWidthPx * percent / 100f).toInt())
    // The large background is used only with the LARGE size. The special face wins over the normal
    // one and is sized by the alternate face part. The ++ mark needs both the option and a role of
    // level "++" at the card's own position. At most three alternative positions are kept, and a
    // missing base stat shows as "-".
    return CardRenderData(
        spec = spec,
        backgroundUrl = (if (style == CardSize.LARGE) largeCardImage else smallCardImage).scale(imageWidthPx),
        faceUrl = specialPlayerImage?.let { sized(it, spec.alternateFace.size) } ?: playerImage?.let { sized(it, spec.face.size) },
        faceIsSpecial = specialPlayerImage != null,
        rating = rating.toString(),
        position = position,
        plusPlus = showPlusPlus && rolesPerPosition.any { it.position == position && it.roles.any { role -> role.level == "++" } },
        alternativePositions = alternativePositions.take(3),
        name = commonName,
        stats = listOf(
            CardRenderData.Stat("PAC", baseStats.pace?.toString() ?: "-"),
            CardRenderData.Stat("SHO", baseStats.shooting?.toString() ?: "-"),
            CardRenderData.Stat("PAS", baseStats.passing?.toString() ?: "-"),
            CardRenderData.Stat("DRI", baseStats.dribbling?.toString() ?: "-"),
            CardRenderData.Stat("DEF", baseStats.defending?.toString() ?: "-"),
            CardRenderData.Stat("PHY", baseStats.physical?.toString() ?: "-"),
        ),
        nationUrl = nation?.let { sized(it.image, spec.nation.size) },
        leagueUrl = league?.let { sized(it.image, spec.league.size) },
        clubUrl = club?.let { sized(it.images, spec.club.size) },
        playStylePlusIds = playStylesPlus.map { it.id },
        extraInfo = if (showExtraInfo) {
            // The rating used is the one for the card's own position, or null when none matches.
            // It is written with one decimal in Locale.ROOT, so 8.46 gives "8.5" whatever the
            // device locale.
            CardRenderData.ExtraInfo(
                foot = foot,
                skills = skills.toString(),
                weakFoot = weakFoot.toString(),
                renvevanRating = renvevanRatings.firstOrNull { it.position == position }?.let { String.format(Locale.ROOT, "%.1f", it.rating) },
            )
        } else {
            // The item score also needs its option. The price is the lowest on the chosen
            // platform, grouped US-style, so 1500000 shows as "1,500,000". It is null when no
            // platform is set or that platform has no prices.
            null
        },
        itemScore = if (showItemScore) itemScore?.toString() else null,
        holoAnimationUrl = holographicAnimation?.scale(imageWidthPx),
        price = pricePlatform?.let { getPrices(it)?.lowestPrice }?.let { NumberFormat.getIntegerInstance(Locale.US).format(it) },
    )
}
