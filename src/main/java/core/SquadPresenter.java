package core;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvevan.FbApplication;
import com.renvevan.model.MySquad;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;

import app.core.AppServices;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.DefaultSubsPresenter;
import app.core.GetSquadResponse;
import app.core.Observable;
import app.core.PlayerCardViewFragment;
import app.core.PlayerSelectedEvent;
import app.core.RenvevanUrls;
import app.core.RxHelper;
import app.core.SafeObserver;
import app.core.SquadLookupService;
import app.core.SquadMapper;
import app.core.SquadPitchPresenter;

/**
 * Shows one saved squad on a read-only pitch: loads it by id and year and places its cards.
 */
public class SquadPresenter extends BaseScreen {

    private SquadView view;
    private SquadPitchPresenter pitchPresenter;
    /** A saved squad handed in before the screen's view exists; loaded once it attaches. */
    private MySquad pendingSquad;
    private final SquadLookupService lookupService = ApiClient3.getApi().create(SquadLookupService.class);

    public void attachView(SquadView view, boolean animate) {
        this.view = view;
        pitchPresenter = new PlayerCardViewFragment();
        pitchPresenter.attachViewsAnimated((ConstraintLayout) view.getPitchView(), new DefaultSubsPresenter(),
                view.getCardConnectionsView(), animate);
        if (pendingSquad != null) {
            setSquad(pendingSquad);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (pitchPresenter != null) {
            pitchPresenter.unregisterScreen();
            pitchPresenter = null;
        }
        view = null;
    }

    public void loadSquad(String squadId, String year) {
        if (squadId == null) {
            return;
        }
        final String version = year != null ? year : RenvevanUrls.getVersion();
        Observable<GetSquadResponse> observable = lookupService.getSquad(RenvevanUrls.squadByIdUrl(version), squadId,
                FbApplication.getDataController().getPlatform());
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.add(observable.subscribeOn(app.core.Schedulers.io()).observeOn(app.core.AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<GetSquadResponse>(true) {
                @Override
                public void onNext(GetSquadResponse response) {
                    if (view == null || response.getContent() == null) {
                        return;
                    }
                    Squad squad = SquadMapper.toSquadFromRequest(SquadMapper.applyNameToSquad(version, response.getContent()));
                    squad.setTactics(response.getContent().getTacticsData());
                    displaySquad(squad);
                }
            }));
        }
    }

    /**
     * Places the squad's cards on the pitch and lets the screen show its name.
     */
    public void displaySquad(Squad squad) {
        if (view == null || squad == null) {
            return;
        }
        if (pitchPresenter != null) {
            pitchPresenter.setSquad(squad);
        }
        view.showSquadName(squad);
        view.onSquadSelected(squad);
    }

    public void setSquad(Squad squad) {
        displaySquad(squad);
    }

    /**
     * Loads a saved squad (by its id, in the current year) onto the pitch; before the view
     * attaches it is kept until then.
     */
    public void setSquad(MySquad squad) {
        pendingSquad = view == null ? squad : null;
        if (view != null) {
            loadSquad(squad.getId(), null);
        }
    }

    /**
     * Shows one player's card: it is handed to the open screen as the picked player.
     */
    public void displayCard(SearchPlayer card) {
        AppServices.register(new PlayerSelectedEvent(card));
    }
}
