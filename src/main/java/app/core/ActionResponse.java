package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The answer of an evolution hub action (evolve, replace, add or remove): whether it worked and,
 * when it did not, the error text to show.
 */
@Getter
public class ActionResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("error")
        @Expose
        private String error;
    }
}
