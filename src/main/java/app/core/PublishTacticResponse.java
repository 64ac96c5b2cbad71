package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to publishing a tactic: the published tactic's id.
 */
@Getter
@Setter
public class PublishTacticResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    @Setter
    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;
    }
}
