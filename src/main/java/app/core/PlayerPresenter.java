package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.R;
import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;
import com.renvevan.mvp.player.PlayerFragment;
import com.renvevan.FbApplication;

/**
 * Presenter of the player screen (PlayerFragment) and of its rows, which reach it through
 * PlayerChemData. Chemistry picked in the chemistry dialog comes back through
 * onChemistryChanged.
 */
@Getter
@Setter
public class PlayerPresenter extends BaseScreen implements PlayerChemistryDialogCommon.ChemistryCallback {

    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private PlayerFragment view;

    private boolean dateRangeEditable;
    private boolean reducedMode;
    private boolean cardSelected;

    public void loadComments(String p0, String p1, String p2, int p3) {
    }

    public void loadPlayerVotes(String p0, String p1, int p2) {
    }

    public void loadPlayerSquads(String p0, String p1, int p2) {
    }

    public void loadPlayerPrices(PlayerInformationData p0) {
    }

    public void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    public void showCommonError() {
        AppServices.register(new ErrorEvent(R.string.common_error, 268));
    }

    public void hideProgress() {
        if (view != null) {
            view.hideLoading();
        }
    }

    public void openProfile() {
    }

    public void attachView(PlayerFragment view) {
        this.view = view;
        registerScreen();
    }

    public void loadPlayerYearData(String p0, String p1) {
    }

    public void onPlayerVersionsLoaded(String p0, String p1, PlayerVersions p2) {
    }

    public void openPlayerPrices() {
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void showLoginPopup() {
        AppServices.register(new ShowLoginEvent(FbApplication.getInstance().getStringResource(R.string.login_popup_title)));
    }

    public void showTokenDialog() {
    }

    public void refreshView() {
        if (view != null) {
            view.refresh();
        }
    }

    public void showSubtitle(String p0) {
    }

    public void showPlayerMenu() {
    }

    public void refreshOffers() {
    }

    public void showChemStyles() {
    }

    public void openCompare() {
    }

    public void onShareUnavailable() {
    }

    public void showNotificationOptions(PlayerInformationData p0) {
    }

    public void resetPlayerView() {
    }

    public void refreshPlayerData() {
        if (view != null) {
            view.refresh();
        }
    }

    public void loadPlayerRatings(PlayerInformationData p0) {
    }

    public void openEvolutionHub() {
    }

    public void openMarketSales(PlayerInformationData p0) {
    }

    public void refreshSquadList() {
    }

    public void loadPlayerPopularity(PlayerInformationData p0) {
    }

    public void openObjectives() {
    }

    public void openPlayerOffers(PlayerInformationData p0) {
    }

    public void loadSbcInfo(String p0, boolean p1) {
    }

    public void comparePlayer() {
    }

    public void dismissPlayerSheet() {
    }

    public void compareAllVersions() {
    }

    public void clearPlayerLoad() {
    }

    /**
     * The chemistry style and counts picked in the chemistry dialog are applied to the shown
     * player.
     */
    @Override
    public void onChemistryChanged(String style, int squad, int player, String label) {
        if (view != null) {
            view.applySelectedChem(style, squad, player, label);
        }
    }
}
