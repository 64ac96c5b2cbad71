package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A community hub (a club, league or nation) as the hub lists return it: its hub id and the
 * club, league or nation it stands for, beside what the hubs list shows of it.
 */
@Getter
public class CommunityHubItem extends CommunityHubListItem {

    @JsonName("hubId")
    @ApiField
    private String hubId;


    @JsonName("club")
    @ApiField
    private String club;

    @JsonName("league")
    @ApiField
    private String league;

    @JsonName("nation")
    @ApiField
    private String nation;

    /** Following (selected) or not, as the hubs list toggles it. */
    public void setSelected(boolean selected) {
        setFollowing(selected);
    }
}
