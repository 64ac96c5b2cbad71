package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadPlayerItem {

    private String name;
    private String playerId;
    private String year;
    private boolean fullCard;
}
