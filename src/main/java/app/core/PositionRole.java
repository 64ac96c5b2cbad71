package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
}
