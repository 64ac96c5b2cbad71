/*
 * A list row whose colour value picks one of three ad layouts in getCount. The two-argument
 * constructor leaves selected false, and the three-argument one sets it.
 */
package app.core;

import com.renvevan.R;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SelectableItem implements ListItem {

    private boolean variationColored;
    private int color;

    private boolean selected;

    public SelectableItem(boolean variationColored, int color) {
        this.variationColored = variationColored;
        this.color = color;
    }

    public SelectableItem(boolean variationColored, int color, boolean selected) {
        this.variationColored = variationColored;
        this.color = color;
        this.selected = selected;
    }

    /**
     * Any colour other than 1 or 2, such as 0 or 7, gets item_multi_size_ads.
     */
    @Override
    public int getCount() {
        // The ad row of the colour variant: 0, 1 or 2.
        return color == 1 ? R.layout.item_multi_size_ads_1 : color == 2 ? R.layout.item_multi_size_ads_2 : R.layout.item_multi_size_ads;
    }
}
