package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field is bound to the key named in its SerializedName annotation, such as SetID for id.
 */
public class SetItem {

    @SerializedName("SetID")
    @Expose
    private String id;
    @SerializedName("set_name")
    @Expose
    private String name;
    @SerializedName("set_img")
    @Expose
    private String imageUrl;
    @SerializedName("set_trophy")
    @Expose
    private String trophy;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
