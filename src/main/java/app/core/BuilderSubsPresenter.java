package app.core;

import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;
import com.renvevan.mvp.cardview.player.SquadPlayerCardPresenter;

/**
 * Bench (7) and reserves (5) of an SBC squad on the builder (screen type 376).
 */
public class BuilderSubsPresenter extends PitchSubsPresenter {

    @Override
    protected BasePlayerCardPresenter getCardStyle() {
        return new SquadPlayerCardPresenter(376);
    }

    @Override
    protected int getSubCount() {
        return 5;
    }

    @Override
    protected int getStartingCount() {
        return 7;
    }
}
