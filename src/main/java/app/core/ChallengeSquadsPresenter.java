/*
 * Fills an ImportAnalyzedSbcView with list items from a user import result, and opens the top
 * squads screen for the challenge the user selected. attachView stores the view, joins the event
 * bus and replays any stored import result. Later import results arrive on the main thread and go
 * through the same handler. When challenges arrive, the stored challenge id is matched against
 * them: a match opens the squads fragment, and anything else registers an error event.
 * unregisterScreen clears the view, so results must stop reaching handleSquadsResult after that.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.R;
import com.renvevan.mvp.import_analysis_results.ImportAnalysisResultsFragment;
import com.renvevan.mvp.sbc.top_squads.SbcTopSquadsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ChallengeSquadsPresenter extends BaseScreen {
    private ImportAnalyzedSbcView view;

    /**
     * Packs both items as parcelables into the fragment arguments and registers a FragmentRequest
     * that shows the top squads fragment.
     */
    private void openSquadsScreen(SbcSetResponse set, ChallengeData challenge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_ITEM_CHALLENGE", challenge);
        bundle.putParcelable("KEY_ITEM_SET", set);
        AppServices.register(new FragmentRequest(SbcTopSquadsFragment.class, bundle));
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // handleSquadsResult dereferences view, so it must not run after this point.
        view = null;
    }

    public void openImportAnalysis() {
        AppServices.register(new FragmentRequest(ImportAnalysisResultsFragment.class));
    }

    public void attachView(ImportAnalyzedSbcView view) {
        // The view is set before the bus is registered, so an event delivered right after
        // registration finds a view to fill.
        this.view = view;

        super.registerEventBus();

        // Reads a previously registered import result so that a result which arrived before the
        // view attached still fills the list.
        UserImportReturnedEvent event = AppServices.getComponent(UserImportReturnedEvent.class);
        if (event != null) {
            handleSquadsResult(event);
        }
    }

    private void handleSquadsResult(UserImportReturnedEvent event) {
        // If the response or its success list is null, the view is left untouched.
        if (event.getResponse() != null && event.getResponse().getSuccess() != null) {
            view.onItemsReceived(mapSquads(event.getResponse().getSuccess()));
        }
    }

    protected List<GenericListItemImportAnalyzedSbc> mapSquads(List<SbcInfo> data) {
        List<GenericListItemImportAnalyzedSbc> squads = new ArrayList<>();
        // A null input gives an empty list, never null. Otherwise there is one item per SbcInfo,
        // in input order.
        if (data != null) {
            for (SbcInfo info : data) {
                squads.add(new GenericListItemImportAnalyzedSbc(info));
            }
        }
        return squads;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportReturnedEvent event) {
        handleSquadsResult(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcChallengesReturnedEvent event) {
        SbcSelectedEvent sbcSelectedEvent = AppServices.getComponent(SbcSelectedEvent.class);
        // With no stored selection, or a null or empty challenge list, the same common_error event
        // with code 268 is registered.
        if((sbcSelectedEvent == null) || (event.getChallenges() == null) || (event.getChallenges().size() == 0)){
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }
        Long challengeId = sbcSelectedEvent.getChallengeId();
        SbcSetResponse set = new SbcSetResponse(sbcSelectedEvent.getSetId(), sbcSelectedEvent.getSetName(), sbcSelectedEvent.getSetImage());
        // The selection is removed before matching, so it is used up even when no challenge
        // matches.
        AppServices.removeStickyEvent(SbcSelectedEvent.class);
        for(ChallengeData challenge : event.getChallenges()){
            // challengeId is compared with Long.equals, so an id of 42 opens the first challenge
            // whose getId() is 42, and any later duplicates are ignored.
            if(challengeId.equals(challenge.getId())) {
                openSquadsScreen(set, challenge);
                return;
            }
        }
        // This is reached only when no challenge id matches the selection.
        AppServices.register(new ErrorEvent(R.string.common_error, 268));
    }
}
