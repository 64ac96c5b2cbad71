package app.core

/**
 * Small cards: the large layout without stats, alternative positions, PlayStyles+ and the extra
 * info bar, which would be too small to read.
 */
object SmallCardTheme : Theme by CardTheme {
    override val stats: StatsSpec? = null
    override val altPos: AltPositionsSpec? = null
    override val pS: ColumnSpec? = null
    override val extraInfo: ExtraInfoBarSpec? = null
}

/**
 * Extra small cards keep only the rating, position, picture and badges.
 */
object ExtraSmallCardTheme : Theme by SmallCardTheme {
    override val name: TextStyleSpec? = null
    override val ppPos: TextStyleSpec? = null
    override val bottomStrip: ItemScoreSpec? = null
}
