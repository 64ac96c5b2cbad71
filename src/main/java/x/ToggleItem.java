/*
 * A list item holding a colour variant and two flags; getCount returns a layout resource id chosen
 * from that variant.
 */
package x;

import app.core.ListItem;
import com.renvevan.R;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ToggleItem implements ListItem {

    private boolean variationColored;
    private int color;

    private boolean toggled;

    public ToggleItem(boolean variationColored, int color) {
        this.variationColored = variationColored;
        this.color = color;
    }

    /**
     * color 1 and 2 each choose their own layout; any other value, 0 or 5 alike, gets the plain
     * one.
     */
    @Override
    public int getCount() {
        // The player-screen ad row of the colour variant: 0, 1 or 2.
        return color == 1 ? R.layout.item_player_screen_ads_1 : color == 2 ? R.layout.item_player_screen_ads_2 : R.layout.item_player_screen_ads;
    }
}
