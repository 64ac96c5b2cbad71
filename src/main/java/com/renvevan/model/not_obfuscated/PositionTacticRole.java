package com.renvevan.model.not_obfuscated;

import java.util.List;

import app.core.ApiField;
import app.core.JsonField;

public class PositionTacticRole {

    @JsonField("description")
    @ApiField
    private String description;

    @JsonField("focuses")
    @ApiField
    private List<PositionTacticFocus> focuses;

    @JsonField("role")
    @ApiField
    private String role;

    /**
     * Read from the snake_case key "role_short". Unlike the other fields it has no setter, so only
     * the JSON binding fills it.
     */
    @JsonField("role_short")
    @ApiField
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
