package app.core;

/**
 * Named entry whose player data sits in a CardData2.
 */
public class PlayerEntry extends BackgroundStyle {

    @r24
    @jpb("name")
    private String name;

    @r24
    @jpb("player")
    private CardData2 player;

    public String getName() {
        return name;
    }

    public CardData2 getPlayer() {
        return player;
    }
}
