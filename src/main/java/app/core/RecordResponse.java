/*
 * Gson model pairing a status string with a data object that holds one player's card data.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One player's card data for a squad slot.
 */
@Getter
@Setter
public class RecordResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    @Setter
    public static class Data {

        /**
         * The JSON key is "player", so renaming this field leaves parsing unchanged.
         */
        @SerializedName("player")
        @Expose
        private PlayerInformationData recordHolder;
    }
}
