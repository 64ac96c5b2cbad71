package app.core;

/**
 * Response wrapper whose payload is read from the JSON field "data".
 */
public class ProfileResponse {

    @JsonName(value = "data")
    @ApiField
    private ProfileData data;

    public ProfileData getData() {
        return data;
    }
}
