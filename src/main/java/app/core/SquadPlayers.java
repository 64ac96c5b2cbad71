/*
 * Lombok-backed holder of a list of player cards, nothing more.
 */
package app.core;

import java.util.List;
import x.PlayerCard;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadPlayers {

    private List<PlayerCard> players;
}
