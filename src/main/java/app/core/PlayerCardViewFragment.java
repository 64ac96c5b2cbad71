/*
 * Squad pitch presenter that allows auto positioning and builds its card config from a settable
 * card size, 822 by default.
 */
package app.core;

import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;
import com.renvevan.mvp.cardview.player.BuilderPlayerCardPresenter;

public class PlayerCardViewFragment extends SquadPitchPresenter {
    /**
     * Read when createBaseCardConfig runs, so setCardSize affects only configs built after the
     * call.
     */
    private int cardSize = 822;

    @Override
    protected boolean canAutoPosition() {
        return true;
    }

    public void setCardSize(int cardSize) {
        this.cardSize = cardSize;
    }

    @Override
    protected BasePlayerCardPresenter createBaseCardConfig() {
        return new BuilderPlayerCardPresenter(cardSize);
    }
}
