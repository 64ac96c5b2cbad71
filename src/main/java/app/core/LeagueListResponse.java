package app.core;

import java.util.List;
import lombok.Getter;

/**
 * The leagues of leagues_clubs.json as the league filters list them.
 */
@Getter
public class LeagueListResponse {

    @JsonName("leagues")
    @ApiField
    private List<FilterLeague> leagues;
}
