package app.core;

import java.util.List;

public class GameMediaInfo {

    @JsonName("iframe")
    @ApiField
    private String iframe;

    @JsonName("status")
    @ApiField
    private boolean status;

    /**
     * The JSON key is "rate" (singular), but it fills the list field rates.
     */
    @JsonName("rate")
    @ApiField
    private List<String> rates;

    @JsonName("screens")
    @ApiField
    private List<String> screens;

    public String getIframe() {
        return iframe;
    }

    public List<String> getRates() {
        return rates;
    }

    public List<String> getScreens() {
        return screens;
    }

    public boolean isStatus() {
        return status;
    }
}
