package app.core;

import common.MenuListItem;

/**
 * A row of the left menu's main list, built by LeftMenuPresenter for one menu item.
 */
public class LeftMenuListItem extends MenuListItem {

    public LeftMenuListItem(MenuItem2 menuItem) {
        super(menuItem);
    }
}
