package app.core;

import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;
import com.renvevan.mvp.cardview.player.BuilderPlayerCardPresenter;

/**
 * Bench (7) and reserves (5) of the squad builder. The screen type (822 the year's builder, 847
 * the custom one) decides the cards' selection; it must be set before the cards are built.
 */
public class DefaultSubsPresenter extends PitchSubsPresenter {

    private int screenType = 822;

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    @Override
    protected BasePlayerCardPresenter getCardStyle() {
        return new BuilderPlayerCardPresenter(screenType);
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
