/*
 * Turns card render data into a slot-to-URL map that always holds the background and only the
 * optional images whose URL is non-null; keys and values rebuild that map on every access.
 */
package app.core

fun CardRenderData.toAttributeMap(): Map<CardImageSlot, String> {
    return buildMap {
        put(CardImageSlot.BACKGROUND, backgroundUrl)
        faceUrl?.let { put(CardImageSlot.FACE, it) }
        nationUrl?.let { put(CardImageSlot.NATION, it) }
        leagueUrl?.let { put(CardImageSlot.LEAGUE, it) }
        clubUrl?.let { put(CardImageSlot.CLUB, it) }
    }
}

val CardRenderData.keys: Set<CardImageSlot>
    get() {
        return toAttributeMap().keys
    }

val CardRenderData.values: List<String>
    get() {
        return toAttributeMap().values.toList()
    }
