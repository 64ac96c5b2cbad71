package app.core;

/**
 * A role from the built-in role table (ResourceLoader2): id, localized name, "+" / "++" key and
 * the position group it belongs to.
 */
public class PlayerRoleItem extends PlayerRole {

    public PlayerRoleItem(String id, String name, String key, String position) {
        super(id, name, key, position);
    }
}
