package app.core;

public class ManagerCardWrapper {

    @JsonName("managerCardData")
    @ApiField
    private PlayerCardInfo managerCardData;

    /**
     * The JSON "id" field fills cardId.
     */
    @JsonName("id")
    @ApiField
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public PlayerCardInfo getManagerCardData() {
        return managerCardData;
    }
}
