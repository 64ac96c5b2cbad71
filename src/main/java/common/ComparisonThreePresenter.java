package common;

import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.comparison_three.ComparisonPlayersPresenter;

import java.util.List;

import app.core.PathStat;
import app.core.PlayerInformationData;

/**
 * The older three-player comparison screen: a picked player fills the card that asked for one,
 * with the PlayStation and Xbox prices it was picked with; a chemistry style picked for a card
 * keeps the card's chemistry values.
 */
public class ComparisonThreePresenter extends ComparisonPlayersPresenter {

    private ComparisonThreeView view;

    public void attach(ComparisonThreeView view) {
        this.view = view;
        registerEventBus();
        if (view.getPlayer1() != null) {
            loadRatings(view.getPlayer1());
        }
    }

    @Override
    public void detach() {
        unregisterScreen();
        disposables.clear();
        view = null;
    }

    public void showChemStyles(int cardPosition, String position) {
        showChemStyleList(cardPosition, position);
    }

    @Override
    protected boolean isAttached() {
        return view != null;
    }

    @Override
    protected void onPlayerLoaded(SearchPlayer picked, PlayerInformationData player) {
        view.onPlayerSelected(player);
        view.updatePlayerDetails(player.getId(), price(picked.getPsPrice()), price(picked.getXboxPrice()));
    }

    private static String price(Float price) {
        return price == null ? null : String.valueOf(Math.round(price));
    }

    @Override
    protected void onRatingsLoaded(String playerId, List<PathStat> ratings) {
        view.updatePlayerStats(playerId, ratings);
    }

    @Override
    protected void onChemStylePicked(ChemStyleModel style, int cardPosition) {
        view.setChemStyle(style, view.getChemValue(cardPosition), view.getChemLimit(cardPosition), cardPosition);
    }
}
