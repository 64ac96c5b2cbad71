package app.core

/**
 * The layout of one card design at one size: where each part of a card is drawn. A null part is
 * not drawn on this design.
 */
interface Theme {
    val effect: HoloSpec?
    val face: CardSizeSpec
    val alternateFace: CardSizeSpec
    val rating: TextStyleSpec
    val position: TextStyleSpec?
    val ppPos: TextStyleSpec?
    val altPos: AltPositionsSpec?
    val name: TextStyleSpec?
    val stats: StatsSpec?
    val nation: CardSizeSpec
    val league: CardSizeSpec
    val club: CardSizeSpec
    val pS: ColumnSpec?
    val extraInfo: ExtraInfoBarSpec?
    val bottomStrip: ItemScoreSpec?
}
