package app.core;

/**
 * Response wrapper whose payload is read from the JSON field "data".
 */
public class ConfigResponse {
    @JsonName(value = "data")
    @ApiField
    private ConfigData data;


    public ConfigData getData() {
        return data;
    }
}
