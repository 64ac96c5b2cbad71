package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A news article as the home tab's news tiles and article lists carry it: its id, title, date
 * and the id of its image.
 */
@Getter
public class Article {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("imageId")
    @Expose
    private String imageId;
}
