package common;

import android.view.ViewGroup;

import com.renvevan.gateway.response.SbcChallengeResponse;
import com.renvevan.gateway.response.SbcSetResponse;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;

import x.SquadBuilderView;
import x.SquadRecord;

/**
 * The draft screen as its presenter drives it: the builder's pitch, bench panel, header and price
 * bar, with its own header texts and paddings; the bench panel hangs under its subs button.
 */
public interface SquadCreationView extends SquadBuilderView {

    PitchSubsPanelView getSubsPanel();

    ViewGroup getSubsButton();

    SquadRecord getSquadCreationItem();

    void setSquadCreationItem(SquadRecord squadCreationItem);

    String getDescription();

    String getSearchHint();

    String getSubheader();

    boolean hasSubsPanel();

    int getTopPadding();

    int getBottomPadding();

    void adjustHeaderWithSearchBar();

    void adjustHeaderWithoutSearchBar();

    void onSetResponse(SbcSetResponse response);

    void onChallengeResponse(SbcChallengeResponse response);

    void onSlotChanged(int position, int slot, String playerId);

    void showTitle();

    @Override
    default PitchSubsPanelView getPitchSubsPanel() {
        return getSubsPanel();
    }

    @Override
    default ViewGroup getContainerView() {
        return getSubsButton();
    }

    /**
     * The squad's name is the screen's title, shown at once.
     */
    @Override
    default void setSubtitle(String subtitle) {
        setTitle(subtitle);
        showTitle();
    }
}
