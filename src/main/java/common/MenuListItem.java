package common;

import com.renvevan.R;

import app.core.ListItem;
import app.core.MenuItem2;
import lombok.Getter;
import lombok.Setter;

/**
 * A row of the left menu for one menu item, with its selection marks.
 */
@Getter
@Setter
public class MenuListItem implements ListItem {

    private MenuItem2 menuItem;
    private boolean active;
    private boolean highlighted;

    public MenuListItem(MenuItem2 menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public int getCount() {
        return R.layout.item_left_menu;
    }
}
