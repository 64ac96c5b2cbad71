/*
 * Wraps one objective challenge as a home screen tile using the home objective layout. Lombok
 * generates its getter and all-arguments constructor.
 */
package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.SbcChallenge;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An objective tile of the home screen.
 */
@Getter
@AllArgsConstructor
public class HomeObjectiveItem implements Countable {

    private final SbcChallenge objective;

    @Override
    public int getCount() {
        return R.layout.item_home_objective;
    }
}
