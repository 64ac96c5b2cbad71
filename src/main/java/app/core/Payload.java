package app.core;

public interface Payload {

    String getPlatforms();
    String getCurrencies();
    String getRegions();
    String getPrimaryText();
    String getSecondaryText();
    String getItems();
}
