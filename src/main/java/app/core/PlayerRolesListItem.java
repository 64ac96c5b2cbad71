/*
 * List item that wraps one PlayerChemData for the player roles row; getCount returns the row
 * layout id. Lombok generates the constructor, getter, setter, equals and hashCode.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
public class PlayerRolesListItem implements Countable {

    private PlayerChemData playerInfo;

    @Override
    public int getCount() {
        return R.layout.item_player_roles;
    }

    @Override
    public String toString() {
        return "GenericListItemPlayerRoles(playerInfo=" + getPlayerInfo() + ")";
    }

    /** The roles row as the roles holder reads it. */
    public PlayerChemData getPlayerDetails() {
        // Returns the same object as getPlayerInfo.
        return playerInfo;
    }
}
