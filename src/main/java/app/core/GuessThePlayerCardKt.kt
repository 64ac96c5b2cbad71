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
  // Keyed on the pixel width, so a density change that alters the rounded width rebuilds the card
  // data.
  val cardData = remember(card, cardSize, imageWidthPx) { card.toCardData(cardSize, imageWidthPx) }
  CardRenderer(cardData, cardSize, colors, modifier, width)
}

@Composable
public fun rememberCardImageWidthPx(widthDp: Dp): Int {
  val density = LocalDensity.current
  // Keyed on density too, so the rounding is redone when screen density changes.
  return remember(widthDp, density) { with(density) { widthDp.roundToPx() } }
}

public fun GuessThePlayerCard.toCardData(style: CardSize, imageWidthPx: Int): CardData {
  // The card design follows the card's year, combined with the requested size.
  val resources = cardResourcesFor(CardDesign.of(year), style)
  val cardImageUrl =
    when (style) {
      CardSize.LARGE -> largeCardImage.scale(imageWidthPx)
      // SMALL and EXTRA_SMALL share the small card image; only LARGE uses the large one.
      CardSize.SMALL,
      CardSize.EXTRA_SMALL -> smallCardImage.scale(imageWidthPx)
    }
  val playerImageUrl =
    when {
      // The special image wins over the regular player image, and playerImageUsesDraftImage is
      // true exactly when it is used.
      specialPlayerImage != null ->
        specialPlayerImage.scale((imageWidthPx * resources.specialPlayerSize.percent / 100f).toInt())
      playerImage != null ->
        playerImage.scale((imageWidthPx * resources.playerSize.percent / 100f).toInt())
      else -> null
    }
  return CardData(
    resources = resources,
    cardImageUrl = cardImageUrl,
    playerImageUrl = playerImageUrl,
    playerImageUsesDraftImage = specialPlayerImage != null,
    rating = rating.toString(),
    role = if (resources.position == null) "" else position,
    rainbowRole = false,
    subroles =
      if (resources.alternativePositions == null) emptyList()
      else alternativePositions.take(3),
    name = if (resources.name == null) "" else commonName,
    stats =
      if (resources.baseStats == null) emptyList()
      else
        listOf(
          CardData.Stat("PAC", baseStats.pace?.toString() ?: "-"),
          CardData.Stat("SHO", baseStats.shooting?.toString() ?: "-"),
          CardData.Stat("PAS", baseStats.passing?.toString() ?: "-"),
          CardData.Stat("DRI", baseStats.dribbling?.toString() ?: "-"),
          CardData.Stat("DEF", baseStats.defending?.toString() ?: "-"),
          CardData.Stat("PHY", baseStats.physicality?.toString() ?: "-"),
        ),
    nationImageUrl = nationImage?.scale((imageWidthPx * resources.nationSize.percent / 100f).toInt()),
    leagueImageUrl = leagueImage?.scale((imageWidthPx * resources.leagueSize.percent / 100f).toInt()),
    clubImageUrl = clubImage?.scale((imageWidthPx * resources.clubSize.percent / 100f).toInt()),
    playstyles =
      if (resources.playStylesPlus == null) emptyList() else playStylesPlus.map { it.id },
    null,
    null,
    null,
  )
}
