package app.core;

/**
 * Parsed from the JSON keys in each annotation. resourceId, untradableQuantity and totalPrice have
 * no getters, so only the parser writes them.
 */
public class MarketStockItem {

    @JsonName("ResourceID")
    @ApiField
    private String resourceId;

    @JsonName("quantity_tradable")
    @ApiField
    private int tradableQuantity;

    @JsonName("quantity_untradable")
    @ApiField
    private int untradableQuantity;

    @JsonName("LCPrice")
    @ApiField
    private int lcPrice;

    @JsonName("TotalPrice")
    @ApiField
    private int totalPrice;

    @JsonName("Type")
    @ApiField
    private String type;

    @JsonName("SubType")
    @ApiField
    private String subType;

    public int getTradableQuantity() {
        return tradableQuantity;
    }

    public String getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    public int getLcPrice() {
        return lcPrice;
    }

    /**
     * The only mutator; it lets lcPrice be replaced after parsing.
     */
    public void setLcPrice(int lcPrice) {
        this.lcPrice = lcPrice;
    }
}
