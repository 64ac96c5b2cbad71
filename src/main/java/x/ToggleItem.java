package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ToggleItem {

    private boolean variationColored;
    private int color;

    private boolean toggled;

    public ToggleItem(boolean variationColored, int color) {
        this.variationColored = variationColored;
        this.color = color;
    }
}
