package app.core;

/**
 * Card data mapped from JSON. image, smallCardImage and negotiation have no getters, so nothing in
 * this class reads them.
 */
public class PlayerCardInfo {

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("image")
    @ApiField
    private String image;

    @JsonName("smallCardImage")
    @ApiField
    private String smallCardImage;

    @JsonName("largeCardImage")
    @ApiField
    private String largeCardImage;

    @JsonName("nation")
    @ApiField
    private PlayerRef nation;

    @JsonName("league")
    @ApiField
    private LeagueModel league;

    @JsonName("negotiation")
    @ApiField
    private String negotiation;

    @JsonName("itemRarityId")
    @ApiField
    private String itemRarityId;

    /**
     * Getters return fields as parsed, with no defaults or conversion.
     */
    public String getItemRarityId() {
        return itemRarityId;
    }

    public String getLargeCardImage() {
        return largeCardImage;
    }

    public LeagueModel getLeague() {
        return league;
    }

    public String getName() {
        return name;
    }

    public PlayerRef getNation() {
        return nation;
    }
}
