/*
 * Supplies one fixed Theme in which every card element gets a hard-coded spec, except the three
 * crest slots, which are derived. The slot bounds feed slotsCenter, and both feed
 * ThemeDefaults.scaleBounds for nation, league and club, so the slot fields must stay declared
 * above those three.
 */
package app.core

import androidx.compose.ui.unit.dp

object CardTheme : Theme {
    val parent: Theme? = null

    val isEnabled: Boolean = true

    override val name: TextStyleSpec = TextStyleSpec(
        left = 5.0f,
        top = 68.57f,
        width = 90.0f,
        sizeFraction = 5.98f,
        fontWeight = FontWeightKind.MEDIUM,
    )

    /**
     * Its top of 91 plus height of 9 reaches exactly 100.
     */
    override val bottomStrip: ItemScoreSpec? = ItemScoreSpec(topPercent = 91.0f, heightPercent = 9.0f, textSize = 12.dp, iconSize = 14.dp)

    override val extraInfo: ExtraInfoBarSpec? = ExtraInfoBarSpec(89.0f)

    override val face: CardSizeSpec = CardSizeSpec(
        x = 22.0f,
        y = 17.4f,
        size = 64.2857f,
        usePrimaryAxis = true,
    )

    /**
     * position, rating and ppPos share left 13.92 and width 18.0, and are ordered by top:
     * 28.25, 32.93, 36.33.
     */
    override val position: TextStyleSpec = TextStyleSpec(
        left = 13.92f,
        top = 32.93f,
        width = 18.0f,
        sizeFraction = 3.98f,
        fontWeight = FontWeightKind.MEDIUM,
    )

    /**
     * tallPercent 52 and shortPercent 48 add up to 100.
     */
    override val pS: ColumnSpec? = ColumnSpec(
        widthPercent = 4.0f,
        diamondPercent = 9.0f,
        gapPercent = 1.0f,
        tallPercent = 52.0f,
        shortPercent = 48.0f,
        hasGaps = true,
    )

    override val altPos: AltPositionsSpec? = AltPositionsSpec(
        rightPercent = 4.0f,
        topPercent = 26.0f,
        widthPercent = 12.0f,
    )

    override val rating: TextStyleSpec = TextStyleSpec(
        left = 13.92f,
        top = 28.25f,
        width = 18.0f,
        sizeFraction = 8.52f,
        fontWeight = FontWeightKind.BOLD,
    )

    /**
     * Starts at 0,0 with size 100, unlike face, which starts at 22, 17.4.
     */
    override val alternateFace: CardSizeSpec = CardSizeSpec(
        x = 0.0f,
        y = 0.0f,
        size = 100.0f,
        usePrimaryAxis = true,
    )

    /**
     * No HoloSpec is set, so this theme supplies no effect.
     */
    override val effect: HoloSpec? = null

    // Slot bounds, used as the base for the scaled bounds
    val slotBounds1 = CardSizeSpec(x = 35.23f, y = 86.65f, size = 8.73f, isSlot = true)
    /**
     * Slot starts step by about 10.3 (45.55 - 35.23 = 10.32, 55.86 - 45.55 = 10.31), leaving about
     * 1.6 after each 8.73-wide slot.
     */
    val slotBounds2 = CardSizeSpec(x = 45.55f, y = 86.65f, size = 8.73f, isSlot = true)
    val slotBounds3 = CardSizeSpec(x = 55.86f, y = 86.65f, size = 8.73f, isSlot = true)

    // Midpoint between the first slot's start and the third slot's end
    private val slotsCenter: Float = (slotBounds1.x + slotBounds3.x + slotBounds3.size) / 2.0f

    /**
     * All three slots are scaled by 1.25 about the same centre, (35.23 + 55.86 + 8.73) / 2 =
     * 49.91, with the LARGE card aspect ratio.
     */
    override val nation: CardSizeSpec =
        ThemeDefaults.scaleBounds(slotBounds1, 1.25f, slotsCenter, CardSize.LARGE.aspectRatio)
    override val league: CardSizeSpec =
        ThemeDefaults.scaleBounds(slotBounds2, 1.25f, slotsCenter, CardSize.LARGE.aspectRatio)
    override val club: CardSizeSpec =
        ThemeDefaults.scaleBounds(slotBounds3, 1.25f, slotsCenter, CardSize.LARGE.aspectRatio)

    /**
     * labelBaseline is 4.75 less than valueBaseline, and labels use a smaller em (3.68) than
     * values (4.78).
     */
    override val stats: StatsSpec? = StatsSpec(
        x = 12.59f,
        columnWidth = 12.42f,
        labelBaseline = 73.93f,
        valueBaseline = 78.68f,
        labelEm = 3.68f,
        valueEm = 4.78f,
        valueFont = FontWeightKind.MEDIUM,
        labelFont = FontWeightKind.REGULAR,
    )

    override val ppPos: TextStyleSpec? = TextStyleSpec(
        left = 13.92f,
        top = 36.33f,
        width = 18.0f,
        sizeFraction = 4.22f,
        fontWeight = FontWeightKind.BOLD,
    )
}
