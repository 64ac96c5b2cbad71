package core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A Squad Battles rank: its name and image.
 */
@Getter
public class SquadBattlesRank {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
}
