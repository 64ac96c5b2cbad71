package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The picture a user chose as avatar.
 */
@Getter
public class Avatar {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
}
