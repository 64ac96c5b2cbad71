package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of a season objectives list: one objective group.
 */
@Getter
@Setter
public class ObjectiveItem implements Countable {

    private SbcChallenge challenge;

    public ObjectiveItem(SbcChallenge challenge) {
        this.challenge = challenge;
    }

    @Override
    public int getCount() {
        return R.layout.item_season_objective;
    }
}
