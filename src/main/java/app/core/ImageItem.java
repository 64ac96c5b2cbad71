package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The content of a home feed objective group shown as an image.
 */
@Getter
public class ImageItem {
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
}
