package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the streamlined SBC solver: one solution line, the rating it was solved for, whether
 * the user marked it completed, and who hears of that mark.
 */
@Getter
@Setter
public class SbcSolverItem implements Countable {

    private boolean completed;
    private SbcItemInfo item;
    private String rating;
    private Listener listener;

    @Override
    public int getCount() {
        return R.layout.item_sbc_streamlined_solver;
    }

    /**
     * Told when the user marks a row completed or not.
     */
    public interface Listener {
        void onUpdated();
    }
}
