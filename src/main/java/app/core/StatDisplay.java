package app.core;

/**
 * Maps the display and value JSON fields. Only display has a getter.
 */
public class StatDisplay {

    @JsonField("display")
    @ApiField
    private String display;

    @JsonField("value")
    @ApiField
    private Integer value;

    public String getDisplay() {
        return display;
    }
}
