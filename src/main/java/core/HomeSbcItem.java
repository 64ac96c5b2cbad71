package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.SbcSetResponse;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An SBC set tile of the home screen.
 */
@Getter
@AllArgsConstructor
public class HomeSbcItem implements Countable {

    private final SbcSetResponse sbc;

    @Override
    public int getCount() {
        return R.layout.item_home_sbc;
    }
}
