/*
 * Turns a GuessThePlayerCard into render data and draws it with CardRenderer. The composable first
 * converts the image width from dp to whole pixels at the current density. It then builds
 * CardRenderData only when the card, size or pixel width changes, so recompositions with the same
 * inputs reuse the earlier result. toCardData picks the card resources for the card's design year
 * and size. It scales each image URL to a share of that pixel width, and it blanks any field the
 * resources do not define.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun GuessThePlayerCard(
  card: GuessThePlayerCard,
  cardSize: CardSize = CardSize.LARGE,
  modifier: Modifier = Modifier,
  width: Dp = cardSize.defaultWidthDp.dp,
  imageWidth: Dp = width,
  rareType: RareType? = null,
  colors: CardColors? = CardColors.from(rareType?.colors),
) {
  val imageWidthPx = rememberCardImageWidthPx(imageWidth)
  val cardData = remember(card, cardSize, imageWidthPx) { card.toCardData(cardSize, imageWidthPx) }
  // The rareType colours apply only when the caller passes no colors, and a null result falls back
  // to CardColors.Default.
  CardRenderer(cardData, cardSize, colors ?: CardColors.Default, modifier, width)
}

@Composable
public fun rememberCardImageWidthPx(widthDp: Dp): Int {
  val density = LocalDensity.current
  return remember(widthDp, density) { with(density) { widthDp.roundToPx() } }
}

public fun GuessThePlayerCard.toCardData(style: CardSize, imageWidthPx: Int): CardRenderData {
  val resources = cardResourcesFor(CardDesign.of(year), style)
  val cardImageUrl =
    when (style) {
      CardSize.LARGE -> largeCardImage.scale(imageWidthPx)
      CardSize.SMALL,
      CardSize.EXTRA_SMALL -> smallCardImage.scale(imageWidthPx)
    }
  val playerImageUrl =
    when {
      // A special face image takes priority over the regular one, and faceIsSpecial records which
      // of the two was used.
      specialPlayerImage != null ->
        specialPlayerImage.scale((imageWidthPx * resources.alternateFace.size / 100f).toInt())
      playerImage != null ->
        playerImage.scale((imageWidthPx * resources.face.size / 100f).toInt())
      else -> null
    }
  return CardRenderData(
    spec = resources,
    backgroundUrl = cardImageUrl,
    faceUrl = playerImageUrl,
    faceIsSpecial = specialPlayerImage != null,
    rating = rating.toString(),
    position = if (resources.position == null) "" else position,
    plusPlus = false,
    alternativePositions =
      if (resources.altPos == null) emptyList()
      else alternativePositions.take(3),
    name = if (resources.name == null) "" else commonName,
    stats =
      if (resources.stats == null) emptyList()
      else
        listOf(
          CardRenderData.Stat("PAC", baseStats.pace?.toString() ?: "-"),
          CardRenderData.Stat("SHO", baseStats.shooting?.toString() ?: "-"),
          CardRenderData.Stat("PAS", baseStats.passing?.toString() ?: "-"),
          CardRenderData.Stat("DRI", baseStats.dribbling?.toString() ?: "-"),
          CardRenderData.Stat("DEF", baseStats.defending?.toString() ?: "-"),
          CardRenderData.Stat("PHY", baseStats.physical?.toString() ?: "-"),
        ),
    nationUrl = nationImage?.scale((imageWidthPx * resources.nation.size / 100f).toInt()),
    leagueUrl = leagueImage?.scale((imageWidthPx * resources.league.size / 100f).toInt()),
    clubUrl = clubImage?.scale((imageWidthPx * resources.club.size / 100f).toInt()),
    playStylePlusIds =
      if (resources.pS == null) emptyList() else playStylesPlus.map { it.id },
    null,
    null,
    null,
  )
}
