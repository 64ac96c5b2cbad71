package app.core;

/**
 * An SBC entry of a player's market types (the card comes from that SBC).
 */
public class MarketSbcType extends MarketTypeSbc {

    public String getSbcId() {
        return sbcID;
    }

    public String getEndTime() {
        return endtime;
    }
}
