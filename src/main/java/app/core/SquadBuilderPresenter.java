/*
 * Drives a squad builder screen: the constructor picks pitch and bench presenters from the screen
 * type, and bindView or attach wires them, the shared squad state and an optional header to the
 * view. Network loads run through Retrofit and Rx, with the work on the io scheduler and results
 * delivered on the main thread. Results and user actions go out as events posted or registered
 * with AppServices, while EventBus handlers push incoming stats, formation and tactics updates
 * into the attached fragment. Many methods read fragment, so a view should be bound before they
 * run, and unregisterScreen tears down the child presenters before the base class.
 */
package app.core;

import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.onesignal.OneSignal;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.formation.FormationDialog;
import com.renvevan.controller.NotificationsController;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.squad_options.SquadOptionDialog;
import com.renvevan.mvp.squad_battles.squad.featured.FeaturesSquadsDialog;
import com.renvevan.mvp.squad_header.SquadHeaderPresenter;
import com.renvevan.mvp.tactic_builder.TacticUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import common.SquadBattlesPresenter;
import common.SquadBattlesResponse;
import x.SquadBuilderView;

public class SquadBuilderPresenter extends BuilderBase {
    /**
     * Created only for screen type 376, so loadPlayerItem and loadPlayerCard return at once on
     * every other screen.
     */
    private SquadRepository squadRepository;
    private SquadPricePresenter tacticsState;
    private PitchSubsPresenter playerListPresenter;
    private SquadPitchPresenter boardPresenter;
    private SquadState squadState;
    /**
     * Card style state: flipped by toggleFilters and sent out with each CardStyleEvent.
     */
    private boolean isToggled = false;
    /**
     * When set, it overrides the type that getSquadType would otherwise derive.
     */
    private SquadType squadType;
    /**
     * Set only by attach and cleared in unregisterScreen, so it stays null on screens bound
     * directly through bindView.
     */
    private SquadHeaderPresenter headerPresenter;

    public SquadBuilderPresenter(int screenType) {
        tacticsState = new SquadPricePresenter();
        squadState = new SquadState();
        // Only this branch creates the repository and the builder-specific pitch and bench
        // presenters.
        if (screenType == 376) {
            squadRepository = ApiClient3.getApi().create(SquadRepository.class);
            boardPresenter = new BuilderPitchPresenter();
            playerListPresenter = new BuilderSubsPresenter();
        } else if (screenType == 847) {
            boardPresenter = new PlayerCardViewFragment();
            playerListPresenter = new DefaultSubsPresenter();
            ((PlayerCardViewFragment) boardPresenter).setCardSize(847);
            ((DefaultSubsPresenter) playerListPresenter).setScreenType(847);
        } else {
            // Any other screen type gets the default presenters with no repository.
            boardPresenter = new PlayerCardViewFragment();
            playerListPresenter = new DefaultSubsPresenter();
        }
    }

    @Override
    public void unregisterScreen() {
        if (NotificationsController.getInstance().isInitialized()) {
            // Resets the in-app trigger to "0", matching the "1" that bindView may have set.
            OneSignal.getInAppMessages().addTrigger("Squad_Builder", "0");
        }
        if (headerPresenter != null) {
            headerPresenter.detach();
            // Nulled after detaching, so a second call skips the header.
            headerPresenter = null;
        }
        // Child presenters are unregistered before the base class.
        tacticsState.unregisterScreen();
        boardPresenter.unregisterScreen();
        playerListPresenter.unregisterScreen();
        squadState.unregisterScreen();
        super.unregisterScreen();

    }

    @Override
    protected SquadSaveInfo getBuilderCallback() {
        SquadDetailView w = fragment;
        if (w != null) {
            // The club name goes through ViewUtils3.sanitize; null is returned when no fragment is
            // attached.
            return new SquadSaveInfo(w.getCurrentIndex(), w.getSelectedTab(), ViewUtils3.sanitize(w.getClubName()));
        }
        return null;
    }

    @Override
    protected SquadType getSquadType() {
        // Precedence is the explicit type first, then type 847 as CUSTOM, then the year
        // comparisons; with no explicit type, an attached fragment is expected.
        if (squadType != null) {
            return squadType;
        }
        if (fragment.getType() == 847) {
            return SquadType.CUSTOM;
        } else {
            // The current screen year is compared with the capped next version first and then with
            // the current version. A year matching getVersion gives CURRENT_YEAR_BUILDER, and any
            // year matching neither gives PREVIOUS_YEAR_BUILDER.
            if (FbApplication.getInstance().getCurrentScreenYear().equals(RenvevanUrls.getNextVersionCapped())) {
                return SquadType.NEXT_YEAR_BUILDER;
            } else if (FbApplication.getInstance().getCurrentScreenYear().equals(RenvevanUrls.getVersion())) {
                return SquadType.CURRENT_YEAR_BUILDER;
            } else {
                return SquadType.PREVIOUS_YEAR_BUILDER;
            }
        }
    }


    /**
     * The squad type an older builder screen saves its squads as (generations or custom).
     */
    public void setSquadType(SquadType squadType) {
        // Passing null brings back the derived type.
        this.squadType = squadType;
    }

    /**
     * Every card shows the info mode picked (975 main, 120 chemistry, 200 price, 221 additional, 724
     * stats).
     */
    public void setInfoToggle(int infoToggle) {
        Squad squad = getSquad();
        // Nothing is posted while no squad is loaded.
        if (squad != null) {
            AppServices.post(new SquadUpdateEvent(squad, infoToggle));
        }
    }

    /**
     * An older builder screen: its pitch and bench as bindView takes them, and its header.
     */
    public void attach(SquadBuilderView view) {
        // bindView runs first so the fragment is attached, and a new header presenter is created
        // on each call.
        bindView(view, view.getType());
        headerPresenter = new SquadHeaderPresenter();
        headerPresenter.attachView(view.getSquadHeaderView());
    }

    /**
     * The featured Squad Battles squads in their popup; the squad picked is loaded on the pitch.
     */
    public void openFeaturedSquads() {
        // Returns silently when checkConnectionPanel reports false.
        if (!checkConnectionPanel()) {
            return;
        }
        SquadBattlesPresenter.SquadBattlesApi api = ApiClient3.getApi().create(SquadBattlesPresenter.SquadBattlesApi.class);
        // The subscription is kept in disposables, the request runs on io, and the result arrives
        // on the main thread.
        disposables.add((Disposable) api.fetch(RenvevanUrls.squadBattlesFeaturedUrl(RenvevanUrls.getVersion()), null, FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SquadBattlesResponse>(true) {
                    @Override
                    public void onNext(SquadBattlesResponse response) {
                        // The response is dropped if the screen was detached or no activity exists
                        // when it arrives.
                        if (fragment == null || GlobalActivity.getInstance() == null) {
                            return;
                        }
                        // The picker passes an id and a name; only the id is used, and it is fed
                        // into loadSquad.
                        new FeaturesSquadsDialog(GlobalActivity.getInstance(), response.getSquads(), (squadId, name) -> loadSquad(squadId)).show();
                    }
                }));
    }

    /**
     * A squad named only by its id (a shared link, a squad of the feed) is loaded in the screen's
     * year and then put on the pitch.
     */
    public void loadSquad(final String squadId) {
        if (squadId == null || !checkConnectionPanel()) {
            return;
        }
        // The year is read once, so the request URL and the name mapping both use the same year
        // even if the screen year changes before the response.
        final String version = FbApplication.getInstance().getCurrentScreenYear();
        SquadLookupService lookupService = ApiClient3.getApi().create(SquadLookupService.class);
        disposables.add((Disposable) lookupService.getSquad(RenvevanUrls.squadByIdUrl(version), squadId, FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<GetSquadResponse>(true) {
                    @Override
                    public void onNext(GetSquadResponse response) {
                        if (fragment == null || response.getContent() == null) {
                            return;
                        }
                        // The squad is built from the name-adjusted content, and then its tactics
                        // are copied from the raw content.
                        Squad squad = SquadMapper.toSquadFromRequest(SquadMapper.applyNameToSquad(version, response.getContent()));
                        squad.setTactics(response.getContent().getTacticsData());
                        // The updated squad is posted before its name is registered.
                        AppServices.post(new SquadUpdateEvent(squad));
                        AppServices.register(new SquadNameEvent(squad.getName()));
                    }
                }));
    }

    public void applyTactics(SquadSaveOptions tacticsItem, String rolesTransform) {
        boardPresenter.applyTacticRoles(tacticsItem, rolesTransform);
    }


    /**
     * Delegates to the pitch presenter, the owner of slot chemistry.
     */
    public ChemistryCalculator getSquadSlots() {
        return boardPresenter.getChemistryCalculator();
    }

    public void setFormationId(int formationId) {
        // Order: the formation id change is posted, then a SquadUpdateEvent carrying the new id is
        // registered, and only then is the pitch layout switched.
        AppServices.post(new FormationIdChangedEvent());
        AppServices.register(new SquadUpdateEvent(true, true, false, formationId));
        boardPresenter.setPitchVersion(formationId);
    }

    public void refreshSquad(String text) {
        Squad squad = getSquad();
        // Tactics are cleared when the squad has no id or its id equals text; for example, an id
        // of "a" with a text of "b" leaves the squad untouched.
        if (squad != null && ((squad.getId() == null || squad.getId().equals(text)))) {
            SquadTacticsUtil.removeAllTactics(squad);
        }
    }

    public void openSlotDialog(int slot) {
        AppServices.register(new ChemistryDialogEvent(getSquadSlots(), slot));
    }

    public void showClearConfirmation() {
        // Only the third button clears the squad; the first and second buttons and cancel do
        // nothing.
        AppServices.register(new ConfirmDialogParams(FbApplication.getDataController().getString(R.string.builder_clear_confirmation),
                null,
                FbApplication.getDataController().getString(R.string.common_yes_24),
                FbApplication.getDataController().getString(R.string.common_no_24), true, true, new DialogEventHandler.MessageCallback() {
            @Override
            public void onSecondButton() {
            }

            @Override
            public void onFirstButton() {
            }

            @Override
            public void onThirdButton() {
                AppServices.register(new ClearSquadEvent());
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    public void showFormationDialog(String formation) {
        AppServices.register(new FormationEvent(FbApplication.getInstance().getCurrentScreenYear(),
                formation,
                new FormationDialog.FormationListener() {
                    private void selectFormation(FormationModel formationModel) {
                        saveFormations(formationModel.getName());
                    }

                    @Override
                    public void onFormationSelected(FormationModel formationModel) {
                        // The save runs 300 ms after the selection, through a Handler on the
                        // calling thread's looper.
                        new Handler().postDelayed(() -> selectFormation(formationModel), 300);
                    }
                }));
    }

    public void showSquadOptions() {
        // fragment.getType() is read at once here, so this needs an attached fragment.
        AppServices.register(new SquadOptionEvent(fragment.getType(), new SquadOptionDialog.SquadOptionListener() {
            @Override
            public void shareSquad() {
                shareSquadLink();
            }

            @Override
            public void showFormation() {
                // The fragment may have been detached by the time an option is picked, so these
                // callbacks check it again.
                if (fragment != null) {
                    showFormationDialog(fragment.getSearchText());
                }
            }

            @Override
            public void showChemistry() {
                if (fragment != null) {
                    openSlotDialog(fragment.getSelectedTab());
                }
            }

            @Override
            public void refreshPrices() {
                // Qualified with the outer class because the listener has its own shareSquad and
                // saveSquad, and an unqualified call would resolve to the listener's method.
                SquadBuilderPresenter.this.shareSquad();
            }

            @Override
            public void showTotalPrice() {
                showSquadPlayers();
            }

            @Override
            public void clearSquad() {
                showClearConfirmation();
            }

            @Override
            public void toggleSmallFull() {
                toggleFilters();
            }

            @Override
            public void saveSquad() {
                SquadBuilderPresenter.this.saveSquad();
            }
        }));
    }

    /**
     * Share a link to the current squad
     */
    void shareSquadLink() {
        // The squad is read from the SquadUpdateEvent held by AppServices, not from the pitch.
        final SquadUpdateEvent updateEvent = AppServices.getComponent(SquadUpdateEvent.class);
        // The empty-squad check runs first, so a squad with no players and no id shows only the
        // empty warning.
        if (updateEvent == null || updateEvent.getSquad() == null || updateEvent.getSquad().getPlayersAmount() == 0) {
            AppServices.register(new ErrorEvent(R.string.sharing_empty_squad_warning, 268));
            return;
        }

        if (updateEvent.getSquad().getId() == null || updateEvent.getSquad().getId().length() == 0) {
            AppServices.register(new ErrorEvent(R.string.sharing_squad_without_id_warning, 268));
            return;
        }

        // The link is built with isSBC false.
        ViewUtils3.shareUrl(GlobalActivity.getInstance(), buildShareUrl(updateEvent.getSquad().getId(), false));
    }

    private String buildShareUrl(String squadId, boolean isSBC) {
        if (isSBC) {
            // For example, with id "123", the URL is squadPageUrl(year) followed by "123/sbc";
            // without the flag it ends in "123".
            return RenvevanUrls.squadPageUrl(FbApplication.getInstance().getCurrentScreenYear()) + squadId + "/sbc";
        }
        return RenvevanUrls.squadPageUrl(FbApplication.getInstance().getCurrentScreenYear()) + squadId;
    }


    /**
     * show prices for current squad
     */
    public void showSquadPlayers() {
        // Players are gathered from the pitch presenter and sent as a prices event.
        List<SearchPlayer> squadPlayers = getSquadPlayers(boardPresenter);
        AppServices.register(new BuilderPricesEvent(squadPlayers));
    }

    public void loadPlayerItem(String data, Long key) {
        // A null data still passes this guard and becomes the string "null" through
        // String.valueOf.
        if (squadRepository == null || key == null)
            return;

        Observable observable = squadRepository.getChallengesBySet(RenvevanUrls.challengesBySetIdUrl(RenvevanUrls.getVersion()), String.valueOf(data));
        // The refresh is requested first, and the request is skipped while offline.
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.addDisposable((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<ChallengesResponse>(true) {
                        @Override
                        public void onNext(ChallengesResponse chalengesModelRepsonse) {
                            if (fragment == null || chalengesModelRepsonse.getChallenges() == null) {
                                return;
                            }
                            // The loop stops at the first challenge whose id equals key; if none
                            // matches, nothing is shown.
                            for (ChallengeData item : chalengesModelRepsonse.getChallenges()) {
                                if (item.getId() != null && item.getId().equals(key)) {
                                    fragment.showFilter(item);
                                    break;
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Sticky, so the most recent FormationChangedEvent is delivered as soon as this presenter
     * registers, on the poster's thread.
     */
    @Subscribe(sticky = true)
    public void onEvent(FormationChangedEvent event) {
        if (fragment == null) {
            return;
        }
        fragment.setFormation(event.getFormation());
    }

    public void loadPlayerCard(String data) {
        if (squadRepository == null || data == null)
            return;

        // The set ids in data are requested with the "ALL" argument.
        Observable observable = squadRepository.getSbcSets(RenvevanUrls.allSbcSetsByIdsUrl(RenvevanUrls.getVersion()), "ALL", data);
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.addDisposable((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<List<SbcSetResponse>>(true) {
                        @Override
                        public void onNext(List<SbcSetResponse> sbcSetResponses) {
                            // Only the first set of the response is shown; an empty list shows
                            // nothing.
                            if (fragment == null || sbcSetResponses.isEmpty()) {
                                return;
                            }
                            fragment.showCardDetails(sbcSetResponses.get(0));
                        }
                    }));
        }
    }

    public void assignPlayer(SbcSetResponse set, ChallengeData item) {
        if (set == null || item == null) {
            return;
        }
        AppServices.register(new SbcSolutionsEvent(set, item));
    }


    public void toggleFilters() {
        // Each call flips the state, so the first call posts true.
        isToggled = !isToggled;
        AppServices.post(new CardStyleEvent(isToggled));
    }

    public void bindView(SquadDetailView listener, int screenType) {
        // The trigger is set to "1" only for a non-null listener on screen type 822 when the
        // screen year matches the current version.
        if (listener != null && ViewUtils3.isSameYear(FbApplication.getInstance().getCurrentScreenYear(), RenvevanUrls.getVersion())
                && screenType == 822) {
            if (NotificationsController.getInstance().isInitialized()){
                OneSignal.getInAppMessages().addTrigger("Squad_Builder", "1");
            }
        }

        // The fragment is attached first; the bench panel is then set before the pitch presenter
        // receives that bench presenter, and the layout mode follows.
        super.attachFragment(listener);
        playerListPresenter.setPanel(listener.getPitchSubsPanelView());
        boardPresenter.attachViews((ConstraintLayout) listener.getPitchView(), playerListPresenter, listener.getCardConnectionsView());
        boardPresenter.setLayoutMode(screenType);

        squadState.setContainer(listener.getCardConnectionsView());

    }

    /**
     * Applies a {@link SquadSaveOptions} object to the builder's squad
     *
     * @param squadId target squad by id
     * @param item    which tactics have been selected
     */
    public void applySquadTactics(String squadId, SquadSaveOptions item) {
        final Squad squad = getSquad();
        // Because && binds tighter than ||, a squad without an id accepts any squadId, while a
        // squad with an id needs an exact match.
        if (squad == null || squad.getId() != null && !squad.getId().equals(squadId))
            return;

        squad.setTactics(item);
        // A formation is saved only when item names one that differs from the squad's current
        // formation, or when the squad has no formation or formation name.
        if (item != null && item.getFormationName() != null && (squad.getFormation() == null || squad.getFormation().getName() == null || !squad.getFormation().getName().equals(item.getFormationName()))) {
            saveFormations(item.getFormationName());
        }

        // The squad is posted after the tactics and any formation change are applied, and the
        // fragment is told last.
        AppServices.post(new SquadUpdateEvent(squad));
        if (fragment != null) {
            fragment.showSquad(item);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadStatsEvent event) {
        if (fragment == null) {
            return;
        }
        // Rating and chemistry are passed as they are, and the price is formatted first.
        fragment.showStats(
                event.getStats().getRating(),
                event.getStats().getChemistry(),
                PriceFormatter.format(event.getStats().getPrice()));
    }

    // Squad tactics, also contains transform data for player links
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadTacticsEvent squadTacticsEvent) {
        // The tactics list is applied before the single tactics; applySquadTactics runs even when
        // no list came with the event.
        if (squadTacticsEvent.getTacticsList() != null) {
            applyTacticsUpdate(squadTacticsEvent.getSquadId(), squadTacticsEvent.getTacticsList(), squadTacticsEvent.getPlayerMoves());
        }
        applySquadTactics(squadTacticsEvent.getSquadId(), squadTacticsEvent.getTactics());

    }

    private void applyTacticsUpdate(String squadId, List<Tactic> tactics, Map<String, String> data) {
        final Squad squad = getSquad();
        // Same id rule as applySquadTactics: a squad without an id accepts any squadId.
        if (squad == null || (squad.getId() != null && !squad.getId().equals(squadId))) {
            return;
        }
        squad.setTacticsList(tactics);
        // Marks the list as changed in addition to replacing it.
        squad.setTacticsListChanged(true);
        if (data != null && !data.isEmpty()) {
            // The player-to-card map is rebuilt with its keys remapped through the player moves,
            // and only when moves were sent.
            squad.setPlayerToCardsMap(TacticUtils.remapKeys(squad.getPlayerToCardsMap(), data));
        }

        Logger.log("Multiple tactics: [tactics sheet] -> BuilderPresenter: squad " + squadId +
                " tactics=" + SquadTacticsUtil.describeTactics(tactics)
                + " playerMoves=" + data);
        if (fragment != null) {
            // The fragment receives the new tactics list after the squad is updated and the change
            // is logged.
            fragment.onPlayersLoaded(tactics);
        }
    }



}
