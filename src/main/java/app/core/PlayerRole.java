package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One role of a player at a position: id ("FB"), name, the "+" / "++" level and the position
 * (group) it belongs to. A category header row has a null id and only a name.
 */
@Getter
@Setter
public class PlayerRole {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("role")
    private String role;

    @SerializedName("position")
    private String position;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("label")
    private String label;

    private transient boolean selected;

    public PlayerRole() {
    }

    public PlayerRole(String id, String name, String role, String position) {
        this.id = id;
        this.name = name;
        this.role = role;
        this.position = position;
    }

    public String getShortName() {
        return shortName != null ? shortName : id;
    }

    public String getFullName() {
        return fullName != null ? fullName : name;
    }

    public String getLabel() {
        return label != null ? label : name;
    }

    /**
     * The "+" or "++" level, shown after the name.
     */
    public String getTag() {
        return role != null ? role : "";
    }

    public String getLevel() {
        return role;
    }

    public String getSuffix() {
        return role;
    }

    public String getValue() {
        return role;
    }

    public String getGroup() {
        return position;
    }
}
