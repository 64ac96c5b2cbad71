package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to a save: whether it succeeded, the saved item's id (items) and the result.
 */
@Getter
@Setter
public class SaveResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("items")
    @Expose
    private String items;

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    @Setter
    public static class Data {

        @SerializedName("result")
        @Expose
        private String result;
    }
}
