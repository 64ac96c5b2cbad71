package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import x.SquadData;

/**
 * The home's cheapest sections answer: the sections, numbered, under "data" / "data".
 */
@Getter
public class DataResponse3 {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("data")
        @Expose
        private SquadData data;
    }
}
