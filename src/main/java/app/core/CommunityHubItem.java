package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A community hub (a club, league or nation) as the hub lists return it: its hub id and the
 * club, league or nation it stands for, beside what the hubs list shows of it.
 */
@Getter
public class CommunityHubItem extends CommunityHubListItem {

    @SerializedName("hubId")
    @Expose
    private String hubId;


    @SerializedName("club")
    @Expose
    private String club;

    @SerializedName("league")
    @Expose
    private String league;

    @SerializedName("nation")
    @Expose
    private String nation;

    /** Following (selected) or not, as the hubs list toggles it. */
    public void setSelected(boolean selected) {
        setFollowing(selected);
    }
}
