package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of community solutions of SBC challenges.
 */
@Getter
public class SbcCommunityResponse {

    @SerializedName("data")
    private List<PlayerCardRecord> data;
}
