package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The user's SBC analyser credits, as the server sends them (a number in text).
 */
@Getter
public class UserCreditsResponse {
    @SerializedName("count")
    private String count;
}
