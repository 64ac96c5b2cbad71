package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of the squads shared in a community hub, under "data".
 */
@Getter
public class CommunitySquadsResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("squads")
        @Expose
        private List<SquadDetails> squads;
    }
}
