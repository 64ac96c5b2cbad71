/*
 * Gson data holder for one tactic role: its name, a short form, a description and a list of
 * PositionTacticFocus entries, each bound to the JSON key named on its field.
 */
package com.renvevan.model.not_obfuscated;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositionTacticRole {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("focuses")
    @Expose
    private List<PositionTacticFocus> focuses;

    @SerializedName("role")
    @Expose
    private String role;

    /**
     * Has a getter but no setter here, so its value comes from the "role_short" key when Gson
     * fills the object.
     */
    @SerializedName("role_short")
    @Expose
    private String roleShort;

    public String getDescription() {
        return description;
    }

    public List<PositionTacticFocus> getFocuses() {
        return focuses;
    }

    public String getRole() {
        return role;
    }

    public String getRoleShort() {
        return roleShort;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFocuses(List<PositionTacticFocus> focuses) {
        this.focuses = focuses;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
