package app.core;

public class PriceRecord {
    @JsonName("p")
    private float price;

    @JsonName("b")
    private float bid;

    /**
     * The timestamp comes from key ud; the other fields use one-letter keys.
     */
    @JsonName("ud")
    private long updateTime;

    @JsonName("s")
    private String source;

    @JsonName("u")
    private String unit;

    public float getBid() {
        return bid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public float getPrice() {
        return price;
    }

    public String getSource() {
        return source;
    }
}
