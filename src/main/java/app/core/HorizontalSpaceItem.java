package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A blank spacer of a horizontal list, widthDp wide.
 */
@Getter
@AllArgsConstructor
public class HorizontalSpaceItem implements Countable {

    private final int widthDp;

    @Override
    public int getCount() {
        return R.layout.item_horizontal_space;
    }
}
