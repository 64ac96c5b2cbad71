package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * The in-house ad at the foot of a list; the ads rotate, and loopPosition is this footer's turn
 * in the rotation.
 */
@Getter
public class BcFooterAdItem implements Countable {

    private CounterSource response;

    private int currentLoopPosition;

    @Override
    public int getCount() {
        return R.layout.item_bc_footer_ad;
    }

    public BcFooterAdItem(CounterSource response, int currentLoopPosition) {
        this.response = response;
        this.currentLoopPosition = currentLoopPosition;
    }
}
