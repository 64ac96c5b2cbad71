package app.core;

public class ValueTextOption {

    @JsonName("text")
    @ApiField
    private String textValue;

    /**
     * Stored as a boxed Integer, so an absent value reads as null rather than 0.
     */
    @JsonName("value")
    @ApiField
    private Integer intValue;

    public String getText() {
        return textValue;
    }

    public Integer getValue() {
        return intValue;
    }

}
