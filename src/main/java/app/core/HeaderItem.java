package app.core;

import com.renvevan.R;

/**
 * A blank row of a list, heightDp high, shown by the vertical spacer row.
 */
public class HeaderItem implements Countable {
    private final int heightDp;

    public HeaderItem(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightDp() {
        return heightDp;
    }

    @Override
    public int getCount() {
        return R.layout.item_vertical_space;
    }
}
