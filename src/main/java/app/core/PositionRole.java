package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The roles a player has at one position (name is the position, e.g. "ST").
 */
@Getter
@Setter
public class PositionRole {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("roles")
    @Expose
    private List<PlayerRole> roles;

    public PositionRole() {
    }

    public PositionRole(String name, List<PlayerRole> roles) {
        this.name = name;
        this.roles = roles;
    }

    /**
     * The distinct role levels ("+", "++") of this position, in the order first seen.
     */
    public List<String> getRoleNames() {
        List<String> names = new ArrayList<>();
        if (roles != null) {
            for (PlayerRole role : roles) {
                if (role != null && role.getRole() != null && !names.contains(role.getRole())) {
                    names.add(role.getRole());
                }
            }
        }
        return names;
    }

    /**
     * The roles of this position at the given level.
     */
    public List<PlayerRole> getRolesFor(String level) {
        List<PlayerRole> result = new ArrayList<>();
        if (roles != null) {
            for (PlayerRole role : roles) {
                if (role != null && level != null && level.equals(role.getRole())) {
                    result.add(role);
                }
            }
        }
        return result;
    }
}
