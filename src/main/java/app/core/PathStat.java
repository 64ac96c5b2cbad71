package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One meta rating of a player: the rating for a position and role, with its boost, rank and, for
 * chemistry links, the entry it derives from (parentId) and the chemistry level.
 */
@Getter
@Setter
public class PathStat {

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("role_id")
    @Expose
    private String roleId;

    @SerializedName("role_detail")
    @Expose
    private String roleDetail;

    @SerializedName("role_name")
    @Expose
    private String roleName;

    @SerializedName("rating")
    @Expose
    private Float rating;

    @SerializedName("boost")
    @Expose
    private Float boost;

    @SerializedName("rank")
    @Expose
    private Integer rank;

    @SerializedName("value")
    @Expose
    private Float value;

    @SerializedName("level")
    @Expose
    private String level;

    @SerializedName("parent_id")
    @Expose
    private String parentId;

    /** Rating difference to the base entry, computed on the device. */
    private transient Float difference;
}
