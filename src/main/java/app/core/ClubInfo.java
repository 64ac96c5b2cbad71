package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The club shown on a user's avatar: its id and its badge image.
 */
@Getter
public class ClubInfo {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("image")
    @Expose
    private CardImage2 image;

    public String getImageUrl(int sizePx) {
        return image != null ? image.getUrl(sizePx) : null;
    }
}
