package app.core;

public class EvolutionDetails {
    @JsonKey("evoName")
    @ApiField
    private String evoName;
    @ApiField
    @JsonKey("fromPlayer")
    private HubPlayerEntry fromPlayer;
    @ApiField
    @JsonKey("expireTime")
    private String expireTime;

    @ApiField
    @JsonKey("priceData")
    private PriceData priceData;
    @ApiField
    @JsonKey("toPlayer")
    private HubPlayerEntry toPlayer;
    @ApiField
    @JsonKey("moreEvolutionsInPathNeeded")
    private Integer moreEvolutionsNeeded;
    @ApiField
    @JsonKey("new")
    private Boolean isNew;
    @ApiField
    @JsonKey("otherEligiblePaths")
    private Integer otherEligiblePaths;
    @ApiField
    @JsonKey("unlockTime")
    private String unlockTime;

    public String getEvoName() {
        return evoName;
    }

    public PriceData getPriceData() {
        return priceData;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public HubPlayerEntry getFromPlayer() {
        return fromPlayer;
    }

    public Integer getMoreEvolutionsNeeded() {
        return moreEvolutionsNeeded;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public Integer getOtherEligiblePaths() {
        return otherEligiblePaths;
    }

    public HubPlayerEntry getToPlayer() {
        return toPlayer;
    }

    public String getUnlockTime() {
        return unlockTime;
    }
}
