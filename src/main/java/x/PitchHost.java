package x;

import android.view.View;
import android.view.ViewGroup;

import com.renvevan.gateway.response.SbcChallengeResponse;
import com.renvevan.gateway.response.SbcSetResponse;

/**
 * An older squad screen that hosts a squad of its own on the builder's pitch (a Squad Battles
 * squad): its title, formation name and featured squads button, the SBC set and challenge it may
 * answer, and the bench sizes it allows. The squad's name and formation the builder reports go to
 * its title and formation name.
 */
public interface PitchHost extends SquadBuilderView {

    void onSbcSetLoaded(SbcSetResponse sbcSet);

    void onChallengeLoaded(SbcChallengeResponse sbcChallenge);

    void onChallengeUpdated(int requirementNumber, int minCount, String requirementType);

    void onSquadCleared();

    ViewGroup getSubsButton();

    SquadRecord getSquadRecord();

    void setSquadRecord(SquadRecord squadRecord);

    void onRefreshStarted();

    void setSquadTitle(String title);

    String getSquadTitle();

    String getSubtitle();

    String getSecondarySubtitle();

    String getHeaderText();

    void setFormationName(String formationName);

    boolean isFeaturedEnabled();

    View getFeaturedSquadsButton();

    int getMinSubs();

    int getMaxSubs();

    @Override
    default void setTitle(String title) {
        setSquadTitle(title);
    }

    @Override
    default void setFormation(String formation) {
        setFormationName(formation);
    }

    @Override
    default ViewGroup getContainerView() {
        return getSubsButton();
    }
}
