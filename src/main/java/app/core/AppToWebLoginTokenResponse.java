package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A one-time token that signs the user in on the web site, under data.token.
 */
@Getter
@Setter
public class AppToWebLoginTokenResponse {

    @SerializedName("data")
    @Expose
    private TokenData data;

    @Getter
    @Setter
    public static class TokenData {
        @SerializedName("token")
        @Expose
        private String token;
    }
}
