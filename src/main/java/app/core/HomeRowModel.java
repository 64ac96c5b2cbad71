package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A row of the home tab holding one tile.
 */
@Getter
public class HomeRowModel implements Countable {

    private HomeRowData data;

    @Override
    public int getCount() {
        return R.layout.item_home_sbc;
    }

    public HomeRowModel(HomeRowData data) {
        this.data = data;
    }
}
