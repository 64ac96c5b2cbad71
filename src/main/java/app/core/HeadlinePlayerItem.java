package app.core;

/**
 * Pairs one headline string with one player card, on top of BackgroundStyle's fields.
 */
public class HeadlinePlayerItem extends BackgroundStyle {

    @jpb("headline")
    @ApiField
    private String headline;

    @jpb("player")
    @ApiField
    private CardData2 player;

    public String getHeadline() {
        return headline;
    }

    public CardData2 getPlayer() {
        return player;
    }
}
