package core;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardPresenter;

import app.core.BuilderBase;
import app.core.FilterableListFragment;
import app.core.GenerationsBuilderSelect;
import app.core.PitchPresenter;
import app.core.SquadDetailView;
import app.core.SquadSaveInfo;

/**
 * Presenter of the older generations builder: the builder's own save, share, formation and back
 * handling (BuilderBase) over the generations pitch (its cards, links chemistry and totals) and its
 * bench and reserves.
 */
public class GenerationsBuilderPresenter extends BuilderBase {

    private final FilterableListFragment pitchPresenter = new FilterableListFragment();
    private final PitchPresenter subsPresenter = new PitchPresenter() {
        @Override
        protected GenerationsPitchCardPresenter getCardStyle() {
            return new GenerationsBuilderSelect();
        }

        @Override
        protected int getSubCount() {
            return 7;
        }

        @Override
        protected int getStarterCount() {
            return 5;
        }
    };
    private SquadType squadType = SquadType.GENERATIONS;

    public void setSquadType(SquadType squadType) {
        this.squadType = squadType;
        pitchPresenter.setSquadType(squadType);
    }

    /**
     * The screen's bench panel takes the bench and reserves; its bottom view is the pitch.
     */
    public void attachView(SquadDetailView view) {
        attachFragment(view);
        subsPresenter.attachPanel(view.getPitchSubsPanelView());
        pitchPresenter.attachViews((ConstraintLayout) view.getBottomView(), subsPresenter, view.getCardConnectionsView());
    }

    public void setFormation(String formation) {
        saveFormations(formation);
    }

    /**
     * The prices of the squad's players are fetched again.
     */
    public void refresh() {
        shareSquad();
    }

    public void save() {
        saveSquad();
    }

    public boolean handleBackPress() {
        return handleBackPressed();
    }

    @Override
    public void unregisterScreen() {
        pitchPresenter.unregisterScreen();
        subsPresenter.unregisterScreen();
        super.unregisterScreen();
    }

    @Override
    protected SquadType getSquadType() {
        return squadType;
    }

    @Override
    protected SquadSaveInfo getBuilderCallback() {
        return new SquadSaveInfo(pitchPresenter.getOverallRating(), pitchPresenter.getTotalChemistry(), pitchPresenter.getTotalPrice());
    }
}
