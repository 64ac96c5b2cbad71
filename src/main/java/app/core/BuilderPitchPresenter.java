package app.core;

import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;
import com.renvevan.mvp.cardview.player.SquadPlayerCardPresenter;

/**
 * The pitch of an SBC squad on the builder (screen type 376): players move to the position of the
 * card they are placed on, and the cards keep their players (no empty selection).
 */
public class BuilderPitchPresenter extends SquadPitchPresenter {

    @Override
    protected boolean canAutoPosition() {
        return true;
    }

    @Override
    protected BasePlayerCardPresenter createBaseCardConfig() {
        return new SquadPlayerCardPresenter(376);
    }
}
