package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The colour behind a user's avatar.
 */
@Getter
public class AvatarBackground {

    @SerializedName("color")
    @Expose
    private String color;
}
