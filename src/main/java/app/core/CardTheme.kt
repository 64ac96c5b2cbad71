package app.core

/**
 * Has no parent theme and no overlay. Positions and sizes are plain numbers consumed by the Theme,
 * with emptyBounds spanning 0 to 100.
 */
object CardTheme : Theme {
    override val parent: Theme? = null

    override val isEnabled: Boolean = true

    override val name: TextStyleSpec = TextStyleSpec(
        left = 5.0f,
        top = 68.57f,
        width = 90.0f,
        sizeFraction = 5.98f,
        fontWeight = FontWeightKind.MEDIUM,
    )

    override val palette: Palette = ThemeDefaults.defaultPalette()

    override val cornerRadius: CornerRadius = CornerRadius(89.0f)

    override val defaultBounds: CardSizeSpec = CardSizeSpec(
        x = 22.0f,
        y = 17.4f,
        size = 64.2857f,
        usePrimaryAxis = true,
    )

    /**
     * position, rating and subtitleStyle share left 13.92 and width 18.0, and are ordered by top:
     * 28.25, 32.93, 36.33.
     */
    override val position: TextStyleSpec = TextStyleSpec(
        left = 13.92f,
        top = 32.93f,
        width = 18.0f,
        sizeFraction = 3.98f,
        fontWeight = FontWeightKind.MEDIUM,
    )

    override val badgeShape: BadgeShape = BadgeShape(
        offsetX = 4.0f,
        offsetY = 24.0f,
        scale = 12.0f,
        baseWidth = 1.0f,
    )

    override val ratingLine: RatingLine = RatingLine(
        slope = 4.0f,
        left = 26.0f,
        top = 12.0f,
    )

    override val rating: TextStyleSpec = TextStyleSpec(
        left = 13.92f,
        top = 28.25f,
        width = 18.0f,
        sizeFraction = 8.52f,
        fontWeight = FontWeightKind.BOLD,
    )

    override val emptyBounds: CardSizeSpec = CardSizeSpec(
        x = 0.0f,
        y = 0.0f,
        size = 100.0f,
        usePrimaryAxis = true,
    )

    override val overlay: HoloSpec? = null

    // Slot bounds, used as the base for the scaled bounds
    val slotBounds1 = CardSizeSpec(x = 35.23f, y = 86.65f, size = 8.73f, isSlot = true)
    /**
     * All slots share y 86.65 and size 8.73. Their x values step by about 10.3.
     */
    val slotBounds2 = CardSizeSpec(x = 45.55f, y = 86.65f, size = 8.73f, isSlot = true)
    /**
     * Keep the slot bounds above slotsCenter and the scaled bounds. Object properties initialize
     * in declaration order, so reading them earlier would fail. slotsCenter reads slot 1's x and
     * slot 3's x and size.
     */
    val slotBounds3 = CardSizeSpec(x = 55.86f, y = 86.65f, size = 8.73f, isSlot = true)

    // Midpoint between the first slot's start and the third slot's end
    private val slotsCenter: Float = (slotBounds1.x + slotBounds3.x + slotBounds3.size) / 2.0f

    /**
     * All three slots get the same factor 1.25, the same center 49.91 = (35.23 + 55.86 + 8.73) /
     * 2, and the LARGE aspect ratio.
     */
    override val scaledBounds1: CardSizeSpec =
        ThemeDefaults.scaleBounds(slotBounds1, 1.25f, slotsCenter, CardSize.LARGE.aspectRatio)
    override val scaledBounds2: CardSizeSpec =
        ThemeDefaults.scaleBounds(slotBounds2, 1.25f, slotsCenter, CardSize.LARGE.aspectRatio)
    override val scaledBounds3: CardSizeSpec =
        ThemeDefaults.scaleBounds(slotBounds3, 1.25f, slotsCenter, CardSize.LARGE.aspectRatio)

    override val badgeStyle: StatsSpec = StatsSpec(
        top = 12.59f,
        height = 12.42f,
        left = 73.93f,
        width = 78.68f,
        padH = 3.68f,
        padV = 4.78f,
        fontWeight = FontWeightKind.MEDIUM,
        subWeight = FontWeightKind.REGULAR,
    )

    override val subtitleStyle: TextStyleSpec = TextStyleSpec(
        left = 13.92f,
        top = 36.33f,
        width = 18.0f,
        sizeFraction = 4.22f,
        fontWeight = FontWeightKind.BOLD,
    )
}
