/*
 * Gson model of a community hub's home answer: a success flag and a data object holding the
 * header, latest players and evolutions. CommunityDetailsHomePresenter reads only data, and treats
 * null data or null lists as rows to leave out.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.CommunityPlayerData;
import lombok.Getter;

/**
 * A community hub's home tab: its header, its latest players and its evolutions.
 */
@Getter
public class CommunityHomeResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("header")
        @Expose
        private CommunityDetailHeaderData header;

        @SerializedName("players")
        @Expose
        private List<CommunityPlayerData> players;

        @SerializedName("evolutions")
        @Expose
        private List<EvolutionCardInfo> evolutions;
    }
}
