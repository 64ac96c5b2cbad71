package common;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.comparison_three.ComparisonPlayersPresenter;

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
            loadRatings(view.getPlayer1(), view::updatePlayerStats);
        }
    }

    @Override
    public void detach() {
        unregisterScreen();
        disposables.clear();
        view = null;
    }

    public void showChemStyles(int cardPosition, String position) {
        showChemStyleList(cardPosition, position, (style, card) -> view.setChemStyle(style, view.getChemValue(card), view.getChemLimit(card), card));
    }

    @Override
    protected boolean isAttached() {
        return view != null;
    }

    @Override
    protected void onPlayerLoaded(SearchPlayer picked, PlayerInformationData player) {
        view.onPlayerSelected(player);
        view.updatePlayerDetails(player.getId(), price(picked.getPsPrice()), price(picked.getXboxPrice()));
        loadRatings(player, view::updatePlayerStats);
    }

    private static String price(Float price) {
        return price == null ? null : String.valueOf(Math.round(price));
    }
}
