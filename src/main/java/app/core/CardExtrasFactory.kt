package app.core

/**
 * The extras a screen's cards are given for one game: where the card reference data (rarities)
 * comes from, and the scope its requests report through.
 */
fun createCardExtras(
    profileRepository: PlayerReference,
    sdkPlayerId: Int,
    callbackBridge: FlowCollector,
): CardExtras = GameCardExtras(profileRepository, sdkPlayerId, callbackBridge)

private data class GameCardExtras(
    val reference: PlayerReference,
    val gameId: Int,
    val collector: FlowCollector,
) : CardExtras
