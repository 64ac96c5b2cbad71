package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SelectableItem {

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
}
