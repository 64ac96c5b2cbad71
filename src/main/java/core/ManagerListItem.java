package core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Manager;

import app.core.Countable;

/**
 * A manager row of a list, drawn by ManagerItemViewHolder as a pitch card with its chemistry.
 */
public class ManagerListItem implements Countable {

    private final Manager manager;

    public ManagerListItem(Manager manager) {
        this.manager = manager;
    }

    public Manager getManager() {
        return manager;
    }

    @Override
    public int getCount() {
        return R.layout.item_manager;
    }
}
