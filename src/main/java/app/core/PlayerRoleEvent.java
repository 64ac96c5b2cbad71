/*
 * Wraps one PlayerRole value, set at construction, for passing along as an event.
 */
package app.core;

public class PlayerRoleEvent {
    private PlayerRole value;

    public PlayerRoleEvent(PlayerRole value) {
        this.value = value;
    }

    public PlayerRole getValue() {
        return value;
    }
}
