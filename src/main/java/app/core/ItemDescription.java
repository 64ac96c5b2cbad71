/*
 * Gson model, built on BaseModel, with a description string and a CardImage2 read from the JSON
 * key "img".
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDescription extends BaseModel {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("img")
    @Expose
    private CardImage2 image;

    public String getDescription() {
        return description;
    }

    public CardImage2 getImage() {
        return image;
    }
}
