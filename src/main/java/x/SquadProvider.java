package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The squad a screen works on, kept on the bus: its id, season and the league, nation and club
 * its links are searched by.
 */
@Getter
@AllArgsConstructor
public class SquadProvider {

    private Squad squad;

    @Getter
    @AllArgsConstructor
    public static class Squad {
        private String squadId;
        private String seasonId;
        private String leagueId;
        private String nationId;
        private String clubId;
    }
}
