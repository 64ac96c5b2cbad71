package app.core;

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

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("year")
    @ApiField
    private String year;

    @JsonName("players")
    @ApiField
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
