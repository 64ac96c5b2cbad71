/*
 * Gson model for a card, filled from the "img" and "name" JSON keys and read back through two
 * plain getters with no conversion.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardModel extends BaseModel {
    @SerializedName("img")
    @Expose
    private CardImage2 image;
    @SerializedName("name")
    @Expose
    private String name;

    public CardImage2 getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }
}
