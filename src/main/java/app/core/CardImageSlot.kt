/*
 * Identifies five card image slots: background, face, nation, league and club.
 */
package app.core

enum class CardImageSlot {
    BACKGROUND,
    FACE,
    NATION,
    LEAGUE,
    CLUB
}
