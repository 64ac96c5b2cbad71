package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A club in a tracker fixture: the short name shown in the row and the club (badge) it stands
 * for.
 */
@Getter
@Setter
public class TrackerTeam {

    @SerializedName("shortName")
    private String shortName;
    @SerializedName("name")
    private String name;
}
