/*
 * List row wrapping one SbcSquad; getCount returns the row's layout id, not a count, which the
 * list uses to choose the row.
 */
package app.core;

import com.renvevan.R;

import app.SbcSquad;
import lombok.Getter;
import lombok.Setter;

/**
 * A row of the top squads list.
 */
@Getter
@Setter
public class SbcTopSquadItem implements Countable {

    private SbcSquad topSquad;

    public SbcTopSquadItem(SbcSquad topSquad) {
        this.topSquad = topSquad;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_top_squad;
    }
}
