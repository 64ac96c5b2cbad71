package app.core;

public class PlayerCardData {

    @ApiField
    @JsonKey("playerCardId")
    private String playerCardId;
    @ApiField
    @JsonKey("playerCardData")
    private CardData2 playerCardData;
    @ApiField
    @JsonKey("playerCardStatValue")
    private Integer playerCardStatValue;

    public CardData2 getPlayerCardData() {
        return playerCardData;
    }

    public String getPlayerCardId() {
        return playerCardId;
    }

    public Integer getPlayerCardStatValue() {
        return playerCardStatValue;
    }
}
