/*
 * Mutable record that ties a role and a focus to one card id and position, where PositionTactic
 * holds role and focus alone. Values come from the constructor or the setters with no checks, so
 * any of them may be null. There is no equals or hashCode, so instances compare by reference.
 */
package com.renvevan.model.not_obfuscated;

/**
 * Model for position tactic data
 */
public class PositionTacticData {
    private String cardId;
    private String position;
    private String role;
    private String focus;

    public PositionTacticData(String cardId, String position, String role, String focus) {
        this.cardId = cardId;
        this.position = position;
        this.role = role;
        this.focus = focus;
    }

    public String getCardId() {
        return cardId;
    }

    public String getFocus() {
        return focus;
    }

    public String getPosition() {
        return position;
    }

    public String getRole() {
        return role;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
