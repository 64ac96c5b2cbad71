package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadPlayers {

    private List<PlayerCard> players;
}
