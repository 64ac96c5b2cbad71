/*
 * Gson model of a hub's evolutions answer: a success flag and a data object with the evolution
 * cards. CommunityReturnedEvent carries its data.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A community hub's evolutions.
 */
@Getter
public class CommunityResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("evolutions")
        @Expose
        private List<EvolutionCardInfo> evolutions;
    }
}
