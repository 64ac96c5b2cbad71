/*
 * Gson model for a background style holding a backgroundImage object and a type string, both
 * exposed as read-only getters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackgroundStyle {
    @SerializedName("backgroundImage")
    @Expose
    private CardImage2 backgroundImage;
    @SerializedName("type")
    @Expose
    private String type;

    public CardImage2 getBackgroundImage() {
        return backgroundImage;
    }

    public String getType() {
        return type;
    }
}
