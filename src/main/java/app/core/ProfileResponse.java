package app.core;

import java.util.List;

/**
 * Response wrapper whose payload is read from the JSON field "data".
 */
public class ProfileResponse {

    @JsonName(value = "data")
    @ApiField
    private ProfileData data;

    /**
     * The trackers of the swap tracker screen, one tab each (the "promos" answer).
     */
    @JsonName(value = "promos")
    @ApiField
    private List<TrackerItem> profile;

    public ProfileData getData() {
        return data;
    }

    public List<TrackerItem> getProfile() {
        return profile;
    }
}
