package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * The position row of the filter list; playerKey is the player whose positions are offered
 * (the searched name, the selected player, or none).
 */
@Getter
public class FilterPositionItem implements Countable {

    private String playerKey;

    @Override
    public int getCount() {
        return R.layout.item_filter_position;
    }

    public FilterPositionItem(String playerKey) {
        this.playerKey = playerKey;
    }
}
