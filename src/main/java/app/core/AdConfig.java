package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One in-house web ad slot (home, player or SBC screen) as the backend's ad settings describe
 * it, kept as JSON in the preferences: whether it is on, the chance in percent that it shows,
 * the page it loads and the slot size. A disabled slot is stored as a placeholder.
 */
@Getter
@AllArgsConstructor
public class AdConfig {

    private boolean enabled;
    private int percent;
    private String url;
    private int width;
    private int height;

    public int getWeight() {
        return percent;
    }

    /**
     * The slot loads its page from url, so there is no inline markup.
     */
    public String getHtml() {
        return null;
    }

    public String getBaseUrl() {
        return url;
    }

    public String getMimeType() {
        return "text/html";
    }

    public String getBackgroundColor() {
        return null;
    }
}
