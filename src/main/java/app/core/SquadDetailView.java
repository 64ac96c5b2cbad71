package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;
import com.renvevan.mvp.squad_header.BaseSquadHeaderView;

import java.util.List;

/**
 * Contract between a squad screen and its presenter.
 */
public interface SquadDetailView {

    CardConnectionsView getCardConnectionsView();

    int getCurrentIndex();

    void setTitle(String title);

    void setSubtitle(String subtitle);

    int getType();

    ViewGroup getContainerView();

    int getSelectedTab();

    /**
     * Matches Fragment's own method, so a Fragment satisfies it through inheritance.
     */
    FragmentManager getChildFragmentManager();

    String getFormationName();

    View getPitchView();

    String getClubName();

    SquadSaveOptions getSquadModel();

    String getSearchText();

    View getBottomView();

    PitchSubsPanelView getPitchSubsPanelView();

    void showSquad(SquadSaveOptions squadSaveOptions);

    BaseSquadHeaderView getSquadHeaderView();

    void showCardDetails(SbcSetResponse sbcSetResponse);

    void showFilter(ChallengeData challengeData);

    void updateSlot(int slot, int type, String text);

    /**
     * Default no-op, so implementations that ignore loaded players need not override it.
     */
    default void onPlayersLoaded(List<Tactic> data) {
        //noop
    }

    /**
     * The formation now on the pitch. Default no-op for screens that show no formation name.
     */
    default void setFormation(String formation) {
        //noop
    }

    /**
     * The squad's totals. Default no-op for screens whose header follows the stats by itself.
     */
    default void showStats(int rating, int chemistry, String price) {
        //noop
    }
}
