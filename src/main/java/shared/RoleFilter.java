/*
 * Holds one player role as a filter parameter under the key "role"; the league id and name slots
 * carry that role, built from its id or name together with its tag, and both are null when no role
 * was given.
 */
package shared;

import app.core.FilterParam;
import app.core.PlayerRole;

/**
 * Players with a role at the "+" or "++" level.
 */
public class RoleFilter extends FilterParam {

    private final PlayerRole role;

    public RoleFilter(PlayerRole role) {
        this.role = role;
    }

    @Override
    public String getKey() {
        return "role";
    }

    @Override
    public String getLeagueId() {
        return role == null ? null : role.getId() + role.getTag();
    }

    @Override
    public String getLeagueName() {
        // A space separates name and tag, so a role named "Striker" with tag "++" shows as
        // "Striker ++".
        return role == null ? null : role.getName() + " " + role.getTag();
    }

    public PlayerRole getRole() {
        return role;
    }
}
