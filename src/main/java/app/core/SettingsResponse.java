package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import core.AppConfig;

import lombok.Getter;
import lombok.Setter;

/**
 * The app settings the server sends at start: the app configuration and the ads message.
 */
@Getter
@Setter
public class SettingsResponse {

    @SerializedName("result")
    @Expose
    private Result result;

    @Getter
    @Setter
    public static class Result {

        @SerializedName("data")
        @Expose
        private Data data;
    }

    @Getter
    @Setter
    public static class Data {

        @SerializedName("config")
        @Expose
        private AppConfig config;

        @SerializedName("ads_message")
        @Expose
        private AdsMessage adsMessage;
    }
}
