package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A community hub (a club, league or nation) as the hub lists return it: its id, its kind,
 * and the club, league or nation it stands for.
 */
@Getter
public class CommunityHubItem {

    @JsonName("hubId")
    @ApiField
    private String hubId;

    @JsonName("type")
    @ApiField
    private String type;

    @JsonName("club")
    @ApiField
    private String club;

    @JsonName("league")
    @ApiField
    private String league;

    @JsonName("nation")
    @ApiField
    private String nation;

    @Setter
    private boolean selected;
}
