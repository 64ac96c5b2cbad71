package app.core;

public class TypeCarrier {

    /**
     * Filled from the JSON key "type". The class exposes no getter for it.
     */
    @ApiField
    @JsonName("type")
    private String typeName;
}
