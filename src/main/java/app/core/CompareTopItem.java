package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A small card of the compare screen's top strip: the compared player, or none for the empty
 * slot.
 */
@Getter
public class CompareTopItem implements Countable {

    private final PlayerInformationData player;
    @Setter
    private int width;

    public CompareTopItem(PlayerInformationData player) {
        this.player = player;
    }

    /**
     * The strip keeps the layout's own background.
     */
    public int getBackground() {
        return 0;
    }

    @Override
    public int getCount() {
        return R.layout.item_compare_top;
    }
}
