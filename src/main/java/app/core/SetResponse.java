/*
 * Gson reads the JSON object data, with its array entries, into Data and its SetEntry list.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A saved comparison set and its entries.
 */
@Getter
@Setter
public class SetResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    @Setter
    public static class Data {

        /**
         * Gson leaves this null, not empty, when the entries key is absent.
         */
        @SerializedName("entries")
        @Expose
        private List<SetEntry> entries;
    }
}
