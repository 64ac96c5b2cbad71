package app.core;

/**
 * Counts, prices and dates are kept as the strings received. Nested objects may be null when
 * absent from the JSON.
 */
public class EvolutionCardInfo {
    @ApiField
    @JsonName("pricePoints")
    private String pricePoints;
    @ApiField
    @JsonName("evolutionCount")
    private String evolutionCount;
    @ApiField
    @JsonName("createdOn")
    private String createdOn;
    @ApiField
    @JsonName("priceCoins")
    private String priceCoins;
    @ApiField
    @JsonName("playerCardData")
    private CardData2 playerCardData;
    @ApiField
    @JsonName("createdBy")
    private UserProfile createdBy;
    @ApiField
    @JsonName("evoPathId")
    private String evoPathId;
    @ApiField
    @JsonName("userPlayerCardContext")
    private DataWrapper2 userPlayerCardContext;
    @ApiField
    @JsonName("numberOfTimesCreated")
    private String numberOfTimesCreated;

    public UserProfile getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getEvoPathId() {
        return evoPathId;
    }

    public String getEvolutionCount() {
        return evolutionCount;
    }

    public String getNumberOfTimesCreated() {
        return numberOfTimesCreated;
    }

    public CardData2 getPlayerCardData() {
        return playerCardData;
    }

    public String getPriceCoins() {
        return priceCoins;
    }

    public String getPricePoints() {
        return pricePoints;
    }

    /**
     * Returns a version string, not an identifier. It uses the card data's version when present
     * and otherwise falls back to RenvevanUrls.getVersion(), so cards without version data follow
     * the current global version.
     */
    public String getCardId() {
        if (playerCardData != null && playerCardData.getVersion() != null) {
            return playerCardData.getVersion();
        } else {
            return RenvevanUrls.getVersion();
        }
    }
}
