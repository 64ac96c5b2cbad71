/*
 * Serves two screens from one presenter: the list of the signed-in user's saved squads, and the
 * details screen that runs the optimiser, each attached through its own attachView overload. Squad
 * lists come from the server with the user's token, are kept in the application-wide squads cache
 * and are drawn with any chemistry result already in ChemistryStore. A saved squad is analysed by
 * fetching it by id, mapping it to a Squad and handing it to the details view's startOptimization.
 * calculateBestChemistry passes back only the optimiser's final result. Views are dropped on
 * detach, so every callback checks them again.
 */
package common;

import android.app.Activity;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.MySquad;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.best_chemistry.restriction.BestChemistryRestrictionDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.ChemistryCalculator;
import app.core.Disposable;
import app.core.GetSquadResponse;
import app.core.Observable;
import app.core.PlayerService;
import app.core.RenvevanUrls;
import app.core.RxHelper;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.ShowMessageEvent;
import app.core.SquadLookupService;
import app.core.SquadMapper;
import app.core.SavedSquadSummary;
import app.core.SquadsResponse;
import x.ChemistryItem;
import x.ChemistryResult;
import x.ChemistryStore;
import x.ChemistryView;
import x.EventDispatcher;
import x.FormationChemistryResult;
import x.RestrictionDismissedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the chemistry optimiser: lists the user's saved squads, and for one squad runs the
 * optimiser (ChemistryCalculator) behind the login gate, reporting its result to the caller.
 */
public class BestChemistryPresenter extends BaseScreen {

    /**
     * Created once per presenter from the shared API client: one for the user's squad list, one
     * for fetching a single squad by address.
     */
    private final PlayerService service = ApiClient3.getApi().create(PlayerService.class);
    private final SquadLookupService lookupService = ApiClient3.getApi().create(SquadLookupService.class);
    private BestChemistryView view;
    private ChemistryView detailsView;

    public void attachView(BestChemistryView view) {
        this.view = view;
        registerScreen();
        // A screen made again (back from a squad's details) shows the squads loaded before.
        if (FbApplication.getInstance().getSquadsCache().getSquads() != null) {
            showSquads(FbApplication.getInstance().getSquadsCache().getSquads());
        }
    }

    public void attachView(ChemistryView view) {
        this.detailsView = view;
        registerScreen();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Both views go, so late network callbacks and showSquads find null and draw nothing.
        view = null;
        detailsView = null;
    }

    public void onDestroy() {
        detachView();
    }

    public boolean onBackPressed() {
        return false;
    }

    public void loadSquads() {
        // Signed out: the list is cleared at once and no request is made.
        if (!FbApplication.getDataController().isLoggedIn()) {
            showSquads(null);
            return;
        }
        Observable<SquadsResponse> request = service.getSquads(FbApplication.getDataController().getUser().getToken());
        // When checkConnectionPanel returns false the request is never subscribed, so nothing is
        // cached or shown.
        if (checkConnectionPanel()) {
            RxHelper.add((Disposable) request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SquadsResponse>(true) {
                @Override
                public void onNext(SquadsResponse response) {
                    // Cached before drawing, so a list screen made later shows these squads in
                    // attachView without a new request.
                    FbApplication.getInstance().getSquadsCache().setSquads(response.getSquads());
                    showSquads(response.getSquads());
                }
            }));
        }
    }

    /**
     * Pull to refresh: the user's squads are loaded again (none while nobody is signed in).
     */
    public void refreshSquads(String userId) {
        // Cleared first so that, even when the reload fails or is skipped, attachView does not
        // bring back the old list.
        FbApplication.getInstance().getSquadsCache().setSquads(null);
        if (userId == null) {
            showSquads(null);
            return;
        }
        loadSquads();
    }

    private void showSquads(List<SavedSquadSummary> squads) {
        if (view == null) {
            return;
        }
        List<ChemistryItem> items = new ArrayList<>();
        // A null list still reaches the view as an empty list, which clears what was shown.
        if (squads != null) {
            for (SavedSquadSummary squad : squads) {
                ChemistryResult result = ChemistryStore.getResult(squad.getSquadId());
                MySquad mySquad = new MySquad(squad.getSquadId(), squad.getName(), squad.getChemistry(), squad.getFormation(), squad.getDate());
                // The label is the stored chemistry of the squad's last optimisation, as text, or
                // null when ChemistryStore has nothing for this id.
                items.add(new SquadChemistryItem(mySquad, result == null ? null : String.valueOf(result.getChemistry())));
            }
        }
        view.showItems(items, true);
    }

    public void createSquad() {
        FbApplication.getInstance().getDataStore().openSquad(874, RenvevanUrls.getVersion(), null);
    }

    public void onSquadShown() {
        if (view != null) {
            view.loadSquadsIfNeeded();
        }
    }

    public void openSquad(Squad squad, boolean readOnly) {
        FbApplication.getInstance().getDataStore().openSquad(874, RenvevanUrls.getVersion(), squad);
    }

    public void openMySquad(MySquad squad, boolean readOnly) {
        FbApplication.getInstance().getDataStore().openSquad(squad.getId(), squad.getName());
    }

    /**
     * The optimiser needs a signed-in user; without one the restriction dialog offers login and
     * premium.
     */
    public void requestAnalyze(AnalyzeCallback callback) {
        if (FbApplication.getInstance().getUserManager().getCurrentUser() == null) {
            onNotAvailable();
        } else {
            callback.onAnalyze();
        }
    }

    public void onNotAvailable() {
        // Nothing is shown when no GlobalActivity instance exists, because the dialog needs one.
        if (GlobalActivity.getInstance() != null) {
            new BestChemistryRestrictionDialog(GlobalActivity.getInstance()).show();
        }
    }

    public void onProceedCancelled() {
    }

    /** The restriction dialog was closed without a login or a purchase. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RestrictionDismissedEvent event) {
        onProceedCancelled();
    }

    public void onSquadMissing() {
        EventDispatcher.post(new ShowMessageEvent(R.string.sharing_empty_squad_warning, 268));
    }

    public void onSquadInvalid() {
        EventDispatcher.post(new ShowMessageEvent(R.string.best_chemistry_update_old_squad_message, 268));
    }

    public void analyzeSavedSquad(String squadId) {
        // Read once and kept: the same version picks the lookup address and is applied to the
        // squad's names when the answer comes.
        final String version = RenvevanUrls.getVersion();
        Observable<GetSquadResponse> observable = lookupService.getSquad(RenvevanUrls.squadByIdUrl(version), squadId,
                FbApplication.getDataController().getPlatform());
        if (checkConnectionPanel()) {
            RxHelper.add(observable.subscribeOn(app.core.Schedulers.io()).observeOn(app.core.AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<GetSquadResponse>(true) {
                @Override
                public void onNext(GetSquadResponse response) {
                    // The details screen may have closed while the request ran; an empty answer
                    // also stops here, so the optimiser is not started.
                    if (detailsView == null || response.getContent() == null) {
                        return;
                    }
                    detailsView.startOptimization(SquadMapper.toSquadFromRequest(SquadMapper.applyNameToSquad(version, response.getContent())));
                }
            }));
        }
    }

    public void prepareOptimization(Activity activity, OptimizeStartListener listener) {
        // Availability depends only on whether an activity was given.
        if (activity != null) {
            listener.onAvailable();
        } else {
            listener.onUnavailable();
        }
    }

    public void calculateBestChemistry(Squad squad, boolean positionChanges, String platform, ResultListener listener) {
        // Progress reports are ignored; the caller hears once, when the calculator finishes, with
        // the best formations and their chemistry.
        new ChemistryCalculator(squad, positionChanges, new ChemistryCalculator.ProgressListener() {
            @Override
            public void onMaxProgress(int maxProgress) {
            }

            @Override
            public void onProgress(int progress, String formation) {
            }

            @Override
            public void onFinished(ArrayList<FormationChemistryResult> bestPlayers, int bestChemistry) {
                listener.onResult(bestPlayers, bestChemistry);
            }
        }).start(true);
    }

    /**
     * Run by requestAnalyze only when a user is signed in.
     */
    public interface AnalyzeCallback {
        void onAnalyze();
    }

    public interface OptimizeStartListener {
        void onAvailable();

        void onUnavailable();
    }

    /**
     * Receives the calculator's final result unchanged.
     */
    public interface ResultListener {
        void onResult(ArrayList<FormationChemistryResult> players, int chemistry);
    }
}
