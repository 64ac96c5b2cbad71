package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import lombok.Getter;
import lombok.Setter;

/**
 * The message the settings response asks to show in place of ads: its text, link and how often it
 * is refreshed.
 */
@Getter
@Setter
public class AdsMessage {

    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("refresh_rate")
    @Expose
    private int refreshRate;
}
