/*
 * Read-only holder for a link's text and URL, filled by Gson from the JSON keys text and url.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LinkInfo {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("url")
    @Expose
    private String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
