package common;

import com.renvevan.model.not_obfuscated.Manager;

import core.ManagerListItem;

/**
 * One manager of the manager picker's grid, shown as a manager row.
 */
public class PlayerItem extends ManagerListItem {

    public PlayerItem(Manager manager) {
        super(manager);
    }
}
