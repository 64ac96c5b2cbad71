/*
 * Mutable pair of role and focus strings for one position, with no checks, so either may be null.
 */
package com.renvevan.model.not_obfuscated;

/**
 * Model for position tactic
 */

public class PositionTactic {
    String role;
    String focus;

    public PositionTactic(String role, String focus) {
        this.role = role;
        this.focus = focus;
    }

    public String getFocus() {
        return focus;
    }

    public String getRole() {
        return role;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
