package x;

import app.core.RenvevanUrls;
import app.core.ViewUtils3;

/**
 * Layout helpers; padding, margins and unit conversion come from ViewUtils3.
 */
public class LayoutUtils extends ViewUtils3 {

    protected LayoutUtils() {
    }

    /** The squad menu uses the newer icon set in years with the 25 layout. */
    public static boolean shouldUseAltIcons() {
        return isLayout25(RenvevanUrls.getVersion());
    }
}
