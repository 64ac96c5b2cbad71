package common;

import android.view.ViewGroup;

import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;

import app.core.ChallengeData;
import app.core.SbcSetResponse;
import x.SquadBuilderView;

/**
 * The SBC top squad screen as its presenter drives it: the builder's pitch, bench panel, header and
 * price bar, with its background and menu items. The SBC set and
 * challenge the squad answers name the screen.
 */
public interface SbcSquadView extends SquadBuilderView {

    PitchSubsPanelView createPitchSubsPanel();

    ViewGroup getSubsButton();

    void onPitchReset();

    void onSquadError();

    void onSquadPriceVisibilityChanged(boolean visibility);

    void updateStadiumBackground();

    int[] getMenuItemIds();

    boolean hasBackNavigation();

    @Override
    default PitchSubsPanelView getPitchSubsPanel() {
        return createPitchSubsPanel();
    }

    @Override
    default ViewGroup getContainerView() {
        return getSubsButton();
    }

    @Override
    default void showCardDetails(SbcSetResponse sbcSetResponse) {
        if (sbcSetResponse != null) {
            setSubtitle(sbcSetResponse.getName());
        }
    }

    @Override
    default void showFilter(ChallengeData challengeData) {
        if (challengeData != null) {
            setSubtitle(challengeData.getName());
        }
    }
}
