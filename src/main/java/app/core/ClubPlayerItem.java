package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.R;

import lombok.Getter;

/**
 * A player of the user's imported club: the entry's id and title, and the player with its card.
 */
@Getter
public class ClubPlayerItem implements Countable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("player")
    @Expose
    private PlayerItem2 player;

    public ClubPlayerItem() {
    }

    public ClubPlayerItem(String id, String name, PlayerItem2 player) {
        this.id = id;
        this.name = name;
        this.player = player;
    }

    @Override
    public int getCount() {
        return R.layout.item_club_import_player;
    }
}
