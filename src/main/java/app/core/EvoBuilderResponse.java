package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of the user's evolved (or saved) players for the evolution builder.
 */
@Getter
public class EvoBuilderResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("players")
        @Expose
        private List<PlayerInformationData> players;

        @SerializedName("hasMore")
        @Expose
        private boolean hasMore;
    }
}
