package app.core;

public class SbcChallengeData {

    @FieldKey("chal_name")
    @ApiField
    private String challengeName;

    @FieldKey("chal_img")
    @ApiField
    private String challengeImage;

    @FieldKey("chal_trophy")
    @ApiField
    private String challengeTrophy;

    @FieldKey("price")
    @ApiField
    private String price;

    @FieldKey("set_name")
    @ApiField
    private String setName;

    @FieldKey("set_img")
    @ApiField
    private String setImage;

    @FieldKey("set_trophy")
    @ApiField
    private String setTrophy;

    @FieldKey("set_id")
    @ApiField
    private String setId;

    @FieldKey("ID")
    @ApiField
    private String rowId;

    @FieldKey("ChallengeID")
    @ApiField
    private String challengeId;

    @FieldKey("type")
    @ApiField
    private String type;

    @FieldKey("value")
    @ApiField
    private String value;

    @FieldKey("quantity")
    @ApiField
    private String quantity;

    @FieldKey("halId")
    @ApiField
    private String halId;

    @FieldKey("untradeable")
    @ApiField
    private String untradeable;

    @FieldKey("a_type")
    @ApiField
    private String aType;

    @FieldKey("a_value")
    @ApiField
    private String aValue;

    @FieldKey("a_quantity")
    @ApiField
    private String aQuantity;

    @FieldKey("a_halId")
    @ApiField
    private String aHalId;

    @FieldKey("a_untradeable")
    @ApiField
    private String aUntradeable;

    /**
     * Both graph fields are single strings here, not lists.
     */
    @FieldKey("graph_dates")
    @ApiField
    private String graphDates;

    @FieldKey("graph_avg_prices")
    @ApiField
    private String graphAvgPrices;

    @FieldKey("reward_value")
    @ApiField
    private String rewardValue;

    @FieldKey("VFC")
    @ApiField
    private String vfc;

    /**
     * The only nested object in the row; its shape comes from SbcAwards.
     */
    @FieldKey("awards")
    @ApiField
    private SbcAwards awards;

    public SbcAwards getAwards() {
        return awards;
    }

    public String getChallengeImage() {
        return challengeImage;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getGraphAvgPrices() {
        return graphAvgPrices;
    }

    public String getGraphDates() {
        return graphDates;
    }

    public String getPrice() {
        return price;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public String getSetId() {
        return setId;
    }

    public String getSetImage() {
        return setImage;
    }

    public String getSetName() {
        return setName;
    }

    public String getVfc() {
        return vfc;
    }

}
