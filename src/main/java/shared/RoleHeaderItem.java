package shared;

import com.renvevan.R;

import app.core.FilterTitleItem;

/**
 * A role category's title row in the roles filter.
 */
public class RoleHeaderItem extends FilterTitleItem {

    public RoleHeaderItem(String title) {
        super(title, false);
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_title_player_list;
    }
}
