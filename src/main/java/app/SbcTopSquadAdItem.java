package app;

import com.renvevan.R;

import app.core.Countable;
import lombok.Getter;
import lombok.Setter;

/**
 * The ad row among the top squads; shown only to users without premium.
 */
@Getter
@Setter
public class SbcTopSquadAdItem implements Countable {

    private boolean visible;

    public SbcTopSquadAdItem(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_top_squad_ads;
    }
}
