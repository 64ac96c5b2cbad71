package core;

import com.renvevan.R;

import app.core.Countable;

/**
 * The positions row of the filters list, for the positions of a version (comma separated).
 */
public class PositionFilterItem implements Countable {

    private final String positions;

    public PositionFilterItem(String positions) {
        this.positions = positions;
    }

    public String getPositions() {
        return positions;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_position;
    }
}
