package shared;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.BuilderPlayerEvolutionsPresenter;
import app.core.BuilderPlayerEvolutionsView;
import app.core.Countable;
import app.core.EvolutionPlayersView;
import app.core.PlayerInformationData;
import x.AdapterItem;

/**
 * Presenter of the builder's evolution popup: lists the evolved versions of one card as the
 * builder's evolutions screen does (BuilderPlayerEvolutionsPresenter), and puts the base card back
 * into the squad on revert.
 */
public class EvolutionPlayersPresenter implements BuilderPlayerEvolutionsView {

    private final BuilderPlayerEvolutionsPresenter evolutions = new BuilderPlayerEvolutionsPresenter();
    private EvolutionPlayersView view;
    private String playerId;

    public void attach(EvolutionPlayersView view) {
        this.view = view;
        evolutions.attach(this);
    }

    public void detach() {
        evolutions.unregisterScreen();
        view = null;
    }

    public void loadPlayers(String cardId, String year) {
        playerId = cardId;
        evolutions.loadEvolutions(cardId, year);
    }

    /** The card the shown evolutions started from; null before they load. */
    public SearchPlayer getBasePlayer() {
        PlayerInformationData base = evolutions.getBasePlayer();
        return base == null ? null : base.toSearchPlayer();
    }

    public void close() {
        if (view != null) {
            view.closeDialog();
        }
    }

    public void revertToBase() {
        evolutions.revertToBase();
    }

    @Override
    public String getPosition() {
        return null;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public void setPlayers(List<? extends Countable> items) {
        if (view == null) {
            return;
        }
        List<AdapterItem> rows = new ArrayList<>();
        for (Countable item : items) {
            if (item instanceof AdapterItem) {
                rows.add((AdapterItem) item);
            }
        }
        view.showItems(rows);
    }

    @Override
    public void goBack() {
        close();
    }
}
