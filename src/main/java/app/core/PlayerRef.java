/*
 * Gson model that maps the name, id and nationImage JSON keys to private fields. getImageUrl and
 * getNationImage both return the same nationImage value.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerRef {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("nationImage")
    private String nationImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The image of the club or nation this refers to. */
    public String getImageUrl() {
        return nationImage;
    }

    public String getNationImage() {
        return nationImage;
    }
}
