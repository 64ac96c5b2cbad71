package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * An info row of a compare card; compact cards show it stacked, expanded ones side by side.
 */
@Getter
public class CompareInfoItem implements Countable {

    private final CompareInfoModel info;
    private final boolean expanded;

    public CompareInfoItem(CompareInfoModel info, boolean expanded) {
        this.info = info;
        this.expanded = expanded;
    }

    @Override
    public int getCount() {
        return expanded ? R.layout.item_compare_info_vertical : R.layout.item_compare_info_horizontal;
    }
}
