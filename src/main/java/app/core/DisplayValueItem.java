package app.core;

/**
 * Only display has a getter; value is boxed, so it stays null until set.
 */
public class DisplayValueItem {

    @JsonKey("display")
    @ApiField
    private String display;

    @JsonKey("value")
    @ApiField
    private Double value;

    public String getDisplay() {
        return display;
    }
}
