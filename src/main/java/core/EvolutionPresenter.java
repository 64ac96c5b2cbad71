/*
 * Loads an evolution from the v2 evolutions endpoint for a year and keeps it in a field;
 * showAllUpgrades later reads that field. The view is told either that the evolution was not found
 * or that it loaded. Taps on requirements are reported as tracking events, and the objectives
 * screen or an SBC is opened through the app. The "show all" actions post requirement or upgrade
 * events through AppServices.
 */
package core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.Disposable;
import app.core.EvoBuilderApi;
import app.core.EvolutionCardData;
import app.core.EvolutionRequirement;
import app.core.EvolutionRequirementsEvent;
import app.core.EvolutionReward;
import app.core.EvolutionUpgradesEvent;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.TrackUserActionEvent;
import x.AppUrls;

/**
 * Presenter of an evolution's summary page: it loads the evolution, opens the objectives and
 * SBCs its requirements point to, and shows all its requirements or upgrades.
 */
public class EvolutionPresenter extends BaseScreen implements EvolutionSelectionListener {

    private EvolutionView view;
    /**
     * This holds the last evolution response. It is stored even when it is empty or the view has
     * gone, and it is null until the first response arrives.
     */
    private EvolutionCardData evolution;

    public void attachView(EvolutionView view) {
        this.view = view;
        registerScreen();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public void loadEvolution(String evolutionId, String year) {
        // With no id or no connection, no request is made and the view is not told anything.
        if (evolutionId == null || !checkConnectionPanel()) {
            return;
        }
        EvoBuilderApi api = ApiClient3.getApi().create(EvoBuilderApi.class);
        requestPlayerRefresh();
        disposables.add((Disposable) api.fetchEvolutions(AppUrls.evolutionsV2Url(year), evolutionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<EvolutionCardData>(true) {
                    @Override
                    public void onNext(EvolutionCardData data) {
                        // The response is stored before the view check, so showAllUpgrades can
                        // still use it if the view was detached meanwhile.
                        evolution = data;
                        if (view == null) {
                            return;
                        }
                        // Null data, or data without an id, counts as a missing evolution.
                        if (data == null || data.getId() == null) {
                            view.onEmpty();
                        } else {
                            view.onEvolutionLoaded(data);
                        }
                    }
                }));
    }

    public void onObjectiveFlagged() {
        AppServices.register(new TrackUserActionEvent("Evolution", "Objective requirement opened"));
    }

    public void onSeasonLevelFlagged() {
        AppServices.register(new TrackUserActionEvent("Evolution", "Season level requirement opened"));
    }

    public void onSbcFlagged() {
        AppServices.register(new TrackUserActionEvent("Evolution", "SBC requirement opened"));
    }

    /**
     * Opens the objectives screen, where the requirement's group and objective are listed.
     */
    public void openObjective(String groupId, String objectiveId) {
        // When no GlobalActivity instance exists, nothing opens.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openObjectives();
        }
    }

    /**
     * Opens the SBC set the requirement points to.
     */
    public void openSbc(String sbcId, String challengeId) {
        FbApplication.getInstance().getDataStore().openSbc(sbcId);
    }

    public void showAllRequirements(List<EvolutionRequirement> requirements) {
        AppServices.register(new EvolutionRequirementsEvent(requirements));
    }

    public void showAllUpgrades(String pathway, List<EvolutionReward> upgrades) {
        // Until an evolution has loaded, the event carries only the upgrades. Once loaded, it also
        // carries the evolution's name, price, points, unlock window and expiry.
        if (evolution == null) {
            AppServices.register(new EvolutionUpgradesEvent(upgrades));
            return;
        }
        AppServices.register(new EvolutionUpgradesEvent(upgrades, evolution.getName(), evolution.getPrice(), evolution.getPoints(), evolution.getUnlockWithin(), evolution.getExpires()));
    }

    @Override
    public void onPathSelected() {
        // Path choices are only tracked here; the level item itself holds the picked path.
        AppServices.register(new TrackUserActionEvent("Evolution", "Path selected"));
    }
}
