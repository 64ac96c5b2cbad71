package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper whose payload is read from the JSON field "data".
 */
public class ProfileResponse {

    @SerializedName(value = "data")
    @Expose
    private ProfileData data;

    /**
     * The trackers of the swap tracker screen, one tab each (the "promos" answer).
     */
    @SerializedName(value = "promos")
    @Expose
    private List<TrackerItem> profile;

    public ProfileData getData() {
        return data;
    }

    public List<TrackerItem> getProfile() {
        return profile;
    }
}
