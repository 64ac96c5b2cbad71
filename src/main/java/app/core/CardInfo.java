/*
 * Gson model of a card with its id, name, image, rating, price, item score and images, each read
 * from the JSON key named in its annotation. Boxed types let a missing key stay null instead of
 * becoming zero. The background and text colour are transient, so Gson skips them and they are set
 * on the object by display code after parsing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardInfo {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("cardImage")
    private String cardImage;
    // A card of an SBC solution: its rating, price, item score and images.
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("price")
    private Long price;
    @Expose
    @SerializedName("score")
    private Integer score;
    @Expose
    @SerializedName("images")
    private CardImage2 images;

    // How a card's info is drawn: its background and the colour of the text on it.
    private transient android.graphics.drawable.Drawable background;
    private transient String textColor;

    /**
     * Gson can fill every annotated field through this empty constructor.
     */
    public CardInfo() {
    }

    /**
     * Only id, name and card image are set; rating, price, score and images stay null.
     */
    public CardInfo(Integer id, String name, String cardImage) {
        this.id = id;
        this.name = name;
        this.cardImage = cardImage;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCardImage() {
        return cardImage;
    }

    public android.graphics.drawable.Drawable getBackground() {
        return background;
    }

    public void setBackground(android.graphics.drawable.Drawable background) {
        this.background = background;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * Null when the JSON had no rating key.
     */
    public Integer getRating() {
        return rating;
    }

    public Long getPrice() {
        return price;
    }

    public Integer getScore() {
        return score;
    }

    public CardImage2 getImages() {
        return images;
    }
}
