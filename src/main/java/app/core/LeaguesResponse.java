package app.core;

import java.util.List;
import lombok.Getter;

/**
 * The SBC leagues answer: the leagues with their SBC sets.
 */
@Getter
public class LeaguesResponse {

    @JsonName("leagues")
    @ApiField
    private List<LeagueModel> leagues;
}
