package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A league of the SBC leagues list: its id, name and image (a full address, or an image name
 * under the SBC set images).
 */
@Getter
public class LeagueModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String imageUrl;
}
