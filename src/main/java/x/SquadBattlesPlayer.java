package x;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A featured Squad Battles squad: its id (a squad the builder loads), name, team, the image of its
 * best player, its rating (0 to 100) and chemistry.
 */
@Getter
public class SquadBattlesPlayer {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("team")
    private String team;
    @SerializedName("image_id")
    private String imageId;
    @SerializedName("rating")
    private int rating;
    @SerializedName("chemistry")
    private int chemistry;
}
