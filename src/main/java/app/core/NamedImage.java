/*
 * Maps a JSON object's "name" and "img" keys through Gson into a name and a CardImage2, read back
 * through two getters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedImage {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("img")
    @Expose
    private CardImage2 image;

    public CardImage2 getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }
}
