package x;

import android.view.View;
import android.view.ViewGroup;

import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;
import com.renvevan.mvp.player_options.PlayerOptionsView;
import com.renvevan.mvp.squad_menu.SquadOptionsMenuView;
import com.renvevan.mvp.squad_price.SquadPriceView;

import app.core.AppServices;
import app.core.ChallengeData;
import app.core.SbcSetResponse;
import app.core.SquadDetailView;
import app.core.SquadSaveOptions;
import app.core.SquadUpdateEvent;
import app.core.ViewUtils3;

/**
 * An older squad builder screen as the squad builder presenter drives it: the pitch, its bench
 * panel, the header and the price bar, and where it has them its player options, squad menu and
 * update-old-squad prompt. The builder's totals are read back from the header and the
 * price bar; these screens carry no tactics, SBC set or challenge of their own.
 */
public interface SquadBuilderView extends SquadDetailView {

    PitchSubsPanelView getPitchSubsPanel();

    SquadPriceView getSquadPriceView();

    /**
     * The squad's totals changed.
     */
    default void onSquadChanged() {
    }

    default void onSquadLoaded() {
    }

    default void onSquadSaved() {
    }

    default void updateBackground() {
    }

    /**
     * The selected player's options; null on a screen without them.
     */
    default PlayerOptionsView getPlayerOptionsView() {
        return null;
    }

    /**
     * The squad menu; null on a screen without one.
     */
    default SquadOptionsMenuView getSquadOptionsMenuView() {
        return null;
    }

    default void setUpdateOldSquadVisible(boolean visible) {
    }

    @Override
    default PitchSubsPanelView getPitchSubsPanelView() {
        return getPitchSubsPanel();
    }

    @Override
    default void setTitle(String title) {
    }

    /**
     * The squad's name is the screen's title.
     */
    @Override
    default void setSubtitle(String subtitle) {
        setTitle(subtitle);
    }

    @Override
    default int getCurrentIndex() {
        return getSquadHeaderView() == null ? 0 : ViewUtils3.toInt(getSquadHeaderView().getTotalRating());
    }

    /**
     * The squad's chemistry as the header shows it (the part before "/").
     */
    @Override
    default int getSelectedTab() {
        if (getSquadHeaderView() == null) {
            return 0;
        }
        String chemistry = getSquadHeaderView().getTotalChemistry();
        return ViewUtils3.toInt(chemistry.contains("/") ? chemistry.split("/")[0] : chemistry);
    }

    @Override
    default String getClubName() {
        return getSquadPriceView() == null ? null : getSquadPriceView().getPrice();
    }

    @Override
    default String getFormationName() {
        SquadUpdateEvent event = AppServices.getComponent(SquadUpdateEvent.class);
        return event == null || event.getSquad() == null || event.getSquad().getFormation() == null ? null : event.getSquad().getFormation().getName();
    }

    @Override
    default String getSearchText() {
        return getFormationName();
    }

    @Override
    default SquadSaveOptions getSquadModel() {
        return null;
    }

    @Override
    default View getBottomView() {
        return getPitchView();
    }

    @Override
    default ViewGroup getContainerView() {
        return (ViewGroup) getPitchView().getParent();
    }

    @Override
    default void showStats(int rating, int chemistry, String price) {
        if (getSquadPriceView() != null) {
            getSquadPriceView().setPrice(price);
        }
        onSquadChanged();
    }

    @Override
    default void showSquad(SquadSaveOptions squadSaveOptions) {
    }

    @Override
    default void showCardDetails(SbcSetResponse sbcSetResponse) {
    }

    @Override
    default void showFilter(ChallengeData challengeData) {
    }

    @Override
    default void updateSlot(int slot, int type, String text) {
    }
}
