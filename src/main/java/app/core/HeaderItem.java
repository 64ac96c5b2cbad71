package app.core;

import com.renvevan.R;

/**
 * A blank row of a list, heightDp high, shown by the vertical spacer row; built with a title
 * instead, it is a section title row (the play style filter's categories).
 */
public class HeaderItem extends FilterTitleItem {
    private final int heightDp;

    public HeaderItem(int heightDp) {
        super(null, false);
        this.heightDp = heightDp;
    }

    public HeaderItem(String title) {
        super(title, false);
        this.heightDp = 0;
    }

    public int getHeightDp() {
        return heightDp;
    }

    @Override
    public int getCount() {
        return getTitle() != null ? R.layout.item_filter_title_player_list : R.layout.item_vertical_space;
    }
}
