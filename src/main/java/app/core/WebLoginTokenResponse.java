package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The token for connecting an EA account, or an error.
 */
@Getter
@Setter
public class WebLoginTokenResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("error")
    @Expose
    private String error;

    @Getter
    @Setter
    public static class Data {

        @SerializedName("token")
        @Expose
        private String token;
    }
}
