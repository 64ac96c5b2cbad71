package shared;

import com.renvevan.R;

import app.core.Countable;
import app.core.PlayerRole;
import app.core.RolePair;

/**
 * A row of the roles filter with up to two roles side by side.
 */
public class RoleRowItem extends RolePair implements Countable {

    public RoleRowItem(PlayerRole firstRole, PlayerRole secondRole) {
        setLeft(firstRole);
        setRight(secondRole);
    }

    public void setFirstRole(PlayerRole role) {
        setLeft(role);
    }

    public void setSecondRole(PlayerRole role) {
        setRight(role);
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_role_2_items;
    }
}
