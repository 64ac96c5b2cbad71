package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The versions of a card that share one rating (the group's name), as the generations screens
 * list them.
 */
@Getter
@Setter
public class CardVersionGroup {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("year")
    @Expose
    private String year;

    @SerializedName("players")
    @Expose
    private List<PlayerInformationData> players;

    public CardVersionGroup(String name, List<PlayerInformationData> players) {
        this.name = name;
        this.players = players;
    }

    public List<PlayerInformationData> getCards() {
        return players;
    }

    public String getTitle() {
        return name;
    }
}
