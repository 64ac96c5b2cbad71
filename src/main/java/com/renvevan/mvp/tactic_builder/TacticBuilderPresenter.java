/*
 * Drives the tactic builder screen by linking pitch card clicks and dialogs, which are opened by
 * posting events through AppServices.register, to the fragment and the pitch controller, and by
 * sending tactic JSON to the server. The pitch state is read back by combining the fragment's
 * formation, style and line height with per-card data from the pitch controller. Once enableSquad
 * accepts a squad, the presenter keeps an editable list of tactics plus currentIndex. Each action
 * that leaves or rewrites the list first calls saveCurrentTacticState so pitch edits land in
 * tactics[currentIndex]. List results then flow through applyTacticsResult and showTactic redraws
 * the pitch. handBackSquad exports either the default tactic or the whole list with player moves,
 * and attachFragment must run first because it creates the pitch controller most methods rely on.
 */
package com.renvevan.mvp.tactic_builder;

import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.formation.FormationDialog;
import com.renvevan.model.not_obfuscated.PositionTactic;
import com.renvevan.model.not_obfuscated.PositionTacticData;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.tactic_builder.dialogs.PositionTacticDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticActionsDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticSetupDialog;
import com.renvevan.mvp.tactic_builder.dialogs.TacticsListDialog;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticPublicationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.ApiService;
import app.core.AppServices;
import app.core.BasePresenter;
import app.core.ChemistryHelper;
import app.core.ConfirmDialogParams;
import app.core.DialogEventHandler;
import app.core.Disposable;
import app.core.ErrorEvent;
import app.core.FormationEvent;
import app.core.FormationModel;
import app.core.RenvevanUrls;
import com.google.gson.Gson;
import app.core.HandBackSquadEvent;
import app.core.HomeRefreshEvent;
import app.core.Logger;
import okhttp3.MediaType;
import app.core.Observable;
import app.core.PositionTacticEvent;
import app.core.PositionTacticMap;
import app.core.PositionTacticUtils;
import app.core.PositionTacticValue;
import app.core.PreferencesManager;
import app.core.PublishTacticResponse;
import okhttp3.RequestBody;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SharedTacticResponse;
import app.core.ShowEditMessageEvent;
import app.core.ShowLoginEvent;
import app.core.SquadSaveOptions;
import app.core.SquadTacticsResponse;
import app.core.SquadTacticsUtil;
import org.greenrobot.eventbus.Subscribe;
import app.core.TacticActionsEvent;
import app.core.TacticBuilderOptionsEvent;
import app.core.Tactic;
import app.core.TacticPublicationEvent;
import app.core.TacticSetupEvent;
import app.core.TacticsListEvent;
import app.core.TacticsStartEvent;
import app.core.TrackCommonEvent;
import com.google.gson.reflect.TypeToken;
import app.core.ViewUtils3;

public class TacticBuilderPresenter extends BasePresenter {

    /**
     * Set in attachFragment; most callbacks check it for null before touching the view.
     */
    private TacticBuilderFragment fragment;
    /**
     * Created in attachFragment; every pitch snapshot below reads per-card data from it, so
     * calling those before attachFragment would throw NullPointerException.
     */
    private TacticBuilderPitchController pitchHelper;
    /**
     * Editable copy of the squad's tactics, non-null only after enableSquad accepted a squad,
     * which is exactly what hasTactics tests; new copies are appended only while isFewerThanFive
     * holds.
     */
    private List<Tactic> tactics = null;
    /**
     * Index of the tactic shown on the pitch; -1 until enableSquad points it at the default
     * tactic.
     */
    private int currentIndex = -1;
    /**
     * Squad accepted by enableSquad; showTactic takes its id, name, type and players, and
     * applyTacticsResult rewrites its card map and formation.
     */
    private Squad squad = null;
    /**
     * Player card moves accumulated across delete and make-default actions, recomputed in
     * applyTacticsResult; the LinkedHashMap keeps insertion order and handBackSquad sends a copy.
     */
    private final Map<String, String> playerMoves = new LinkedHashMap<>();
    /**
     * Set by markChanged and never reset in this class, so after one list edit handBackSquad
     * always sends the full tactic list.
     */
    private boolean hasChanges = false;
    /**
     * JSON of each tactic taken in enableSquad, by index, so hasUnsavedChanges can spot edits made
     * directly on the pitch.
     */
    private List<String> savedTacticSnapshots = null;
    /**
     * Created once per presenter from ApiClient3 and used for every server call below.
     */
    private ApiService apiService = ApiClient3.getApi().create(ApiService.class);

    /**
     * Must run before any other method: registers for the event bus, sets menu visibility, builds
     * the pitch controller with the card listener and the fragment's year, then binds it to the
     * pitch view.
     */
    public void attachFragment(TacticBuilderFragment fragment) {
        this.fragment = fragment;
        super.registerEventBus();
        setMenuVisible();
        pitchHelper = new TacticBuilderPitchController(new TacticBuilderPitchCardLayout.PitchCardListener() {
            @Override
            public void onCardClick(TacticBuilderPitchCardLayout layout) {
                // Clears the card selection before posting the position dialog event; the grid is
                // reset right after the event is posted.
                setSelectedLayout(null);
                AppServices.register(new PositionTacticEvent(layout.getPosition(), layout.getPositionPlacement(),
                    layout.getPositionTactic(), layout.getPlayer(), new PositionTacticDialog.OnApplyListener() {
                        @Override
                        public void apply(PositionTactic positionTactic) {
                            // Marks the squad changed and stores the applied tactic on the clicked
                            // card; skipped when the fragment reference is null.
                            if (fragment != null) {
                                fragment.markSquadChanged();
                                layout.setPositionTactic(positionTactic);
                                // With no squad attached and a screen year matching the current
                                // version, every applied position change is also written to the
                                // local tactic preference straight away.
                                if (!fragment.hasSquad() && isOwnedByCurrentUser()) {
                                    PreferencesManager.setTacticLocalSaving(serializeTactic(buildTacticFromFields(null, null, null, null)));
                                }
                            }
                        }
                    }));
                if (fragment != null) {
                    fragment.resetGrid();
                }
            }

            @Override
            public void onCardLongClick(TacticBuilderPitchCardLayout layout) {
                // Long press toggles: a highlighted card is unhighlighted and the grid reset,
                // while any other card becomes the selection and the grid is filled for its
                // position, placement, role and focus.
                if (layout.isHighlighted()) {
                    layout.setHighlighted(false);
                    if (fragment != null) {
                        fragment.resetGrid();
                    }
                } else {
                    setSelectedLayout(layout);
                    if (fragment != null) {
                        fragment.updateGrid(layout.getPosition(), layout.getPositionPlacement(), layout.getRoleId(), layout.getFocusId());
                    }
                }
            }
        }, fragment.getYear());
        pitchHelper.setPitchContainer((ConstraintLayout) fragment.getPitchView());
    }

    @Override
    public void unregisterScreen() {
        // Expands the activity's top panel again and releases the pitch controller before the base
        // class unregisters.
        setMenuVisible();
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
        pitchHelper.unregisterScreen();
        super.unregisterScreen();
    }

    /**
     * Applies a chosen formation: selection and grid are cleared, the fragment and the pitch
     * controller both get the new name, and with no squad the result is also saved locally when
     * the year check passes.
     */
    public void saveFormation(String formationName) {
        Logger.log("builder -> tactic saveFormations " + formationName);
        if (fragment != null) {
            fragment.markSquadChanged();
            setSelectedLayout(null);
            fragment.resetGrid();
            fragment.setFormationName(formationName);
            pitchHelper.setFormation(formationName);
            if (!fragment.hasSquad() && isOwnedByCurrentUser()) {
                PreferencesManager.setTacticLocalSaving(serializeTactic(buildTacticFromFields(null, null, null, null)));
            }
        }
    }

    /**
     * Renders the squad through the pitch controller; refreshSquadTactics does the same without
     * animation.
     */
    public void updateSquadTactics(boolean isChallenge, Squad squad, SquadSaveOptions squadSaveOptions) {
        pitchHelper.setSquadAndRender(isChallenge, squad, squadSaveOptions);
    }

    public void refreshSquadTactics(boolean isChallenge, Squad squad, SquadSaveOptions squadSaveOptions) {
        pitchHelper.setSquadNoAnimation(isChallenge, squad, squadSaveOptions);
    }

    public void showTacticsIntroDialog() {
        // One-shot intro: the flag is stored before the event is posted, so the dialog never comes
        // back even if dismissed; all its buttons do nothing.
        if (PreferencesManager.isTacticStartTooltipShown()) {
            return;
        }
        PreferencesManager.markTacticStartTooltipShown();
        AppServices.register(new TacticsStartEvent(new DialogEventHandler.MessageCallback() {
            @Override
            public void onFirstButton() {
            }

            @Override
            public void onSecondButton() {
            }

            @Override
            public void onThirdButton() {
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    /**
     * Opens the setup dialog with the given values; on apply the fragment takes the three new
     * values and, with no squad, the local copy is rewritten as in the card dialog.
     */
    public void showTacticSetupDialog(int buildUpStyle, int defensiveApproach, int lineHeight) {
        AppServices.register(new TacticSetupEvent(buildUpStyle, defensiveApproach, lineHeight, new TacticSetupDialog.ApplyListener() {
            @Override
            public void onSetupApplied(int buildUpStyle, int defensiveApproach, int lineHeight) {
                if (fragment != null) {
                    fragment.markSquadChanged();
                    fragment.setTacticStyle(buildUpStyle, defensiveApproach, lineHeight);
                    if (!fragment.hasSquad() && isOwnedByCurrentUser()) {
                        PreferencesManager.setTacticLocalSaving(serializeTactic(buildTacticFromFields(null, null, null, null)));
                    }
                }
            }
        }));
    }

    public void setTacticData(SquadSaveOptions squadSaveOptions) {
        pitchHelper.applyPositionTactics(squadSaveOptions);
    }

    public void setSelectedLayout(TacticBuilderPitchCardLayout layout) {
        pitchHelper.selectCard(layout);
    }

    /**
     * Sends the squad back in one of three forms: with a tactic list and no edits, only the
     * default tactic; with edits, the default plus the whole list and player moves; with no tactic
     * list, the tactic currently on the pitch.
     */
    public void handBackSquad(String text) {
        // Writes the pitch into the current tactic first, so its edits are seen by
        // hasUnsavedChanges and end up in the exported list.
        if (hasTactics()) {
            saveCurrentTacticState();
        }
        // Nothing changed: only the default tactic is handed back
        if (hasTactics() && !hasChanges && !hasUnsavedChanges()) {
            int defaultIndex = TacticUtils.findDefaultIndex(tactics);
            Logger.log("Multiple tactics: [tactics sheet] -> TacticBuilderPresenter: hand back squad " + text
                + " default tactic only");
            AppServices.register(new HandBackSquadEvent(text, buildTacticForExport(tactics.get(defaultIndex))));
            return;
        }
        if (hasTactics()) {
            int defaultIndex = TacticUtils.findDefaultIndex(tactics);
            // A defaultIndex of -1 yields a null default tactic instead of an index error.
            SquadSaveOptions defaultTactic = defaultIndex == -1 ? null : buildTacticForExport(tactics.get(defaultIndex));
            Logger.log("Multiple tactics: [tactics sheet] -> TacticBuilderPresenter: hand back squad " + text + " tactics=" + SquadTacticsUtil.describeTactics(tactics)
                + " playerMoves=" + playerMoves
                + " validation=" + TacticUtils.validateTactics(tactics, defaultIndex != -1 ? tactics.get(defaultIndex).getFormationKey() : null));
            // playerMoves is passed as a new LinkedHashMap, so later edits here don't change the
            // event's map.
            AppServices.register(new HandBackSquadEvent(text, defaultTactic, TacticUtils.copyTactics(tactics), new LinkedHashMap<>(playerMoves)));
            return;
        }
        AppServices.register(new HandBackSquadEvent(text, buildCurrentTactic(null, null)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        if (fragment != null) {
            fragment.setupMyTacticsButton();
        }
    }

    /**
     * Enables multiple-tactic editing only when isChallenge is true, the squad is non-null and its
     * type is not CHALLENGE; otherwise tactics stays null and every list action returns early.
     */
    public void enableSquad(Squad squad, boolean isChallenge) {
        if (!isChallenge || squad == null || squad.getType() == SquadType.CHALLENGE) {
            Logger.log("Multiple tactics: [tactics sheet] -> TacticBuilderPresenter: disabled, connected=" + isChallenge
                + " type=" + (squad == null ? null : squad.getType()));
            return;
        }
        this.squad = squad;
        tactics = TacticUtils.copyTactics(squad.getTacticsList());
        // Ensures a default tactic exists: if none is found, a new one with the current formation
        // key is put at index 0 so currentIndex below can point at it.
        if (TacticUtils.findDefaultIndex(tactics) == -1) {
            Tactic defaultTactic = new Tactic();
            defaultTactic.setDefault(true);
            defaultTactic.setFormationKey(getFormationKey());
            tactics.add(0, defaultTactic);
        }
        currentIndex = TacticUtils.findDefaultIndex(tactics);
        Gson mapper = new Gson();
        // Snapshots are taken after the default is inserted, so their indices line up with
        // tactics.
        savedTacticSnapshots = new ArrayList<>();
        for (Tactic tactic : tactics) {
            savedTacticSnapshots.add(mapper.toJson(tactic));
        }
        Logger.log("Multiple tactics: [tactics sheet] -> TacticBuilderPresenter: enabled squad " + squad.getId()
            + " tactics=" + SquadTacticsUtil.describeTactics(tactics)
            + " current=" + currentIndex);
        if (fragment != null) {
            fragment.setTacticsListVisible(true);
            fragment.setTacticTitle(getTacticDisplayTitle(currentIndex));
        }
    }

    public boolean hasTactics() {
        return tactics != null;
    }

    public void showFormationDialog(String currentFormation) {
        AppServices.register(new FormationEvent(FbApplication.getInstance().getCurrentScreenYear(), currentFormation,
            new FormationDialog.FormationListener() {
                @Override
                public void onFormationSelected(FormationModel formation) {
                    // The selection is applied 300 ms later through a Handler on the calling
                    // thread's looper, not inside the dialog callback.
                    new Handler().postDelayed(() -> applyFormation(formation), 300);
                }

                private void applyFormation(FormationModel model) {
                    saveFormation(model.getName());
                }
            }));
    }

    /**
     * Starts the shared tactic lookup, which ends by opening the options dialog with the server's
     * id or, on error, without one.
     */
    public void loadSharedTactic(String tacticId, int buildUpStyle, int defensiveApproach, int lineHeight, boolean hasSquad, String year, String squadId) {
        fetchSharedTactic(tacticId, buildUpStyle, defensiveApproach, lineHeight, hasSquad, year);
    }

    /**
     * Logged-out users get the login prompt instead. On submit, a known tactic owner id means the
     * published tactic is updated under that id; otherwise a new one is posted.
     */
    public void showPublishDialog() {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(
                FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login),
                null,
                FbApplication.getDataController().getString(R.string.evolution_hub_login_title)
            ));
            return;
        }
        AppServices.register(new TacticPublicationEvent(
            fragment.getTacticTitle(),
            fragment.getTacticId(),
            fragment.getTacticPlatform(),
            new TacticPublicationDialog.PublishListener() {
                @Override
                public void submit(String title, String description, String platform) {
                    AppServices.register(new TrackCommonEvent("Tactics_builder_save_tactics"));
                    if (fragment == null) {
                        return;
                    }
                    if (fragment.getTacticOwner() != null) {
                        updatePublishedTactic(fragment.getTacticOwner(), title, description, platform);
                    } else {
                        publishNewTactic(title, description, platform);
                    }
                }
            }
        ));
    }

    /**
     * Saves the pitch into the current tactic before building the rows so the sheet shows
     * up-to-date formations. The add callback returns the rebuilt model, or null when the copy was
     * refused.
     */
    public void showTacticsList() {
        if (!hasTactics()) {
            return;
        }
        saveCurrentTacticState();
        Logger.log("Multiple tactics: [tactics sheet] -> TacticBuilderPresenter: show sheet " + SquadTacticsUtil.describeTactics(tactics) + " current=" + currentIndex);
        TacticsListDialog.TacticsData initial = buildTacticsListModel();
        AppServices.register(new TacticsListEvent(initial.tactics, initial.canAddTactic, new TacticsListDialog.TacticsListener() {
            @Override
            public TacticsListDialog.TacticsData addTactic() {
                if (tryAddTacticCopy()) {
                    return buildTacticsListModel();
                }
                return null;
            }

            @Override
            public void onTacticClick(int index) {
                switchTactic(index);
            }

            @Override
            public void onTacticMoreClick(int index) {
                showTacticActions(index);
            }
        }));
    }

    /**
     * Posts the current pitch as JSON and opens the options dialog with the id from the response
     * data; a failed request opens the same dialog with a null shared id. Nothing is subscribed
     * when checkConnectionPanel returns false.
     */
    private void fetchSharedTactic(String tacticId, int buildUpStyle, int defensiveApproach, int lineHeight, boolean saveAsSquad, String squadId) {
        String json = buildSquadTacticJson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Observable<SharedTacticResponse> observable = apiService.getTacticEaCode(RenvevanUrls.tacticEaCodeUrl(squadId), body);
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SharedTacticResponse>(false) {
                @Override
                public void onNext(SharedTacticResponse result) {
                    if (fragment == null) {
                        return;
                    }
                    String tacticOwner = result.getData() != null ? result.getData().getId() : null;
                    showTacticOptions(tacticId, buildUpStyle, defensiveApproach, lineHeight, tacticOwner, fragment.getTacticOwner(), fragment.getYear());
                }

                @Override
                public void onError(Throwable e) {
                    showTacticOptions(tacticId, buildUpStyle, defensiveApproach, lineHeight, null, fragment.getTacticOwner(), fragment.getYear());
                }
            }));
        }
    }

    /**
     * Publishes the pitch as a new tactic with the user's token. On success the returned id, when
     * present, is set on the options before the fragment copies them, and the local copy is
     * cleared when the year check passes.
     */
    private void publishNewTactic(String title, String description, String platform) {
        SquadSaveOptions options = buildTacticFromFields(null, title, description, platform);
        String json = serializeTactic(options);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Observable<PublishTacticResponse> observable = apiService.postTactic(RenvevanUrls.newTacticUrl(fragment.getYear()), FbApplication.getDataController().getUser().getToken(), body);
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PublishTacticResponse>(true) {
                @Override
                public void onNext(PublishTacticResponse result) {
                    if (result.getData() != null) {
                        options.setId(result.getData().getId());
                        applyTacticToFragment(options);
                    }
                    AppServices.register(new ErrorEvent(R.string.tactics_successfully_published, 943));
                    if (isOwnedByCurrentUser()) {
                        PreferencesManager.setTacticLocalSaving(null);
                    }
                }
            }));
        }
    }

    /**
     * The owner argument goes only to the listener for sharing; the event reads owner, title, id
     * and edit flag from the fragment itself.
     */
    private void showTacticOptions(String tacticId, int buildUpStyle, int defensiveApproach, int lineHeight, String sharedId, String owner, String year) {
        AppServices.register(new TacticBuilderOptionsEvent(tacticId, buildUpStyle, defensiveApproach, lineHeight, sharedId,
            fragment.getTacticOwner(), fragment.getTacticTitle(), fragment.getTacticId(), fragment.isEditing(),
            new TacticOptionsListener(this, buildUpStyle, defensiveApproach, lineHeight, year, owner)));
    }

    /**
     * Same flow as publishNewTactic but posts to the update URL for tacticId; the id is already on
     * the options, so the response data is not read.
     */
    private void updatePublishedTactic(String tacticId, String title, String description, String platform) {
        SquadSaveOptions options = buildTacticFromFields(tacticId, title, description, platform);
        String json = serializeTactic(options);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Observable<PublishTacticResponse> observable = apiService.postTactic(RenvevanUrls.tacticUpdateUrl(fragment.getYear(), tacticId), FbApplication.getDataController().getUser().getToken(), body);
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PublishTacticResponse>(true) {
                @Override
                public void onNext(PublishTacticResponse result) {
                    applyTacticToFragment(options);
                    AppServices.register(new ErrorEvent(R.string.tactics_successfully_published, 943));
                    if (isOwnedByCurrentUser()) {
                        PreferencesManager.setTacticLocalSaving(null);
                    }
                }
            }));
        }
    }

    /**
     * Returns null for null input; the TypeToken makes Gson serialize by the declared
     * SquadSaveOptions type.
     */
    private String serializeTactic(SquadSaveOptions tactic) {
        if (tactic == null) {
            return null;
        }
        Gson mapper = new Gson();
        return mapper.toJson(tactic, new TypeToken<SquadSaveOptions>() {
        }.getType());
    }

    /**
     * Builds request JSON like buildCurrentTactic but with no title, description or platform.
     */
    private String buildSquadTacticJson() {
        SquadSaveOptions options = new SquadSaveOptions();
        options.setFormation(ChemistryHelper.normalizeName(fragment.getFormationName()));
        options.setBuildUpStyle(PositionTacticUtils.styleNameForId(fragment.getBuildUpStyle()));
        options.setLineHeight(fragment.getLineHeight());

        List<PositionTacticData> dataList = pitchHelper.getPositionTacticData();
        PositionTacticMap tacticMap = new PositionTacticMap();
        // Cards are looked up as cardlid1 to cardlid11 and stored under keys 1 to 11; a card
        // missing from the pitch data is skipped, so with cardlid4 absent the map has ten entries
        // and no key 4.
        for (int i = 1; i <= 11; i++) {
            String cardId = String.format(Locale.ENGLISH, "cardlid%d", i);
            PositionTacticData data = findPositionTacticData(dataList, cardId);
            if (data != null) {
                tacticMap.put(i, new PositionTacticValue(PositionTacticUtils.getRoleShort(data.getPosition(), data.getRole(), fragment.getYear()), data.getFocus()));
            }
        }
        options.setPositionTactics(tacticMap);

        Gson mapper = new Gson();
        return mapper.toJson(options, new TypeToken<SquadSaveOptions>() {
        }.getType());
    }

    /**
     * Rows for the list sheet: the subtitle is the hyphenated formation name, wrapped in the
     * default-subtitle string for the default tactic; the row at currentIndex is marked selected,
     * and adding is allowed while isFewerThanFive holds.
     */
    private TacticsListDialog.TacticsData buildTacticsListModel() {
        List<TacticsListDialog.TacticItem> items = new ArrayList<>();
        for (int i = 0; i < tactics.size(); i++) {
            Tactic tactic = tactics.get(i);
            String formation = resolveFormationName(tactic.getFormationKey());
            String subtitle = ChemistryHelper.insertHyphens(formation);
            if (tactic.isDefault()) {
                subtitle = String.format(FbApplication.getDataController().getString(R.string.tactics_subtitle_default), subtitle);
            }
            items.add(new TacticsListDialog.TacticItem(getTacticTitle(i), subtitle, i == currentIndex));
        }
        return new TacticsListDialog.TacticsData(items, TacticUtils.isFewerThanFive(tactics));
    }

    /**
     * Unnamed tactics get the custom-name string with a 1-based number, so index 2 is formatted
     * with 3.
     */
    private String getTacticTitle(int index) {
        Tactic tactic = tactics.get(index);
        if (tactic.getName() != null) {
            return tactic.getName();
        }
        return String.format(FbApplication.getDataController().getString(R.string.tactics_custom_name), index + 1);
    }

    /**
     * Returns null for an index outside the list, such as -1 before enableSquad, which is caught
     * before tactics is read; the default tactic's title is wrapped in the default-title string.
     */
    private String getTacticDisplayTitle(int index) {
        if (index < 0 || index >= tactics.size()) {
            return null;
        }
        String title = getTacticTitle(index);
        if (tactics.get(index).isDefault()) {
            return String.format(FbApplication.getDataController().getString(R.string.tactics_title_default), title);
        }
        return title;
    }

    /**
     * A null key falls back to the squad's formation name, which is null when there is no squad or
     * formation; any other key is resolved for the fragment's year.
     */
    private String resolveFormationName(String formationKey) {
        String screenYear = fragment != null ? fragment.getYear() : null;
        if (formationKey == null) {
            return squad != null && squad.getFormation() != null ? squad.getFormation().getName() : null;
        }
        return ViewUtils3.formationNameForKey(formationKey, screenYear);
    }

    /**
     * Linear search returning the first entry whose card id equals cardId; a null list or id, or
     * no match, gives null.
     */
    private PositionTacticData findPositionTacticData(List<PositionTacticData> dataList, String cardId) {
        if (dataList == null || cardId == null) {
            return null;
        }
        for (PositionTacticData data : dataList) {
            if (data.getCardId() != null && data.getCardId().equals(cardId)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Maps the fragment's normalized formation name to a key for its year; null without a
     * fragment.
     */
    private String getFormationKey() {
        if (fragment == null) {
            return null;
        }
        return ViewUtils3.formationKeyForName(ChemistryHelper.normalizeName(fragment.getFormationName()), fragment.getYear());
    }

    private void applyTacticToFragment(SquadSaveOptions options) {
        if (fragment == null) {
            return;
        }
        fragment.copyTacticForEdit(options);
    }

    /**
     * Called by TacticImportListener with the imported JSON and the year held by the options
     * listener; the response data is copied into the fragment for editing.
     */
    void sendTacticUpdate(String json, String year) {
        Observable<SquadTacticsResponse> observable = apiService.getTacticsByEaCode(RenvevanUrls.tacticsByEaCodeUrl(year), json);
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SquadTacticsResponse>(true) {
                @Override
                public void onNext(SquadTacticsResponse result) {
                    if (fragment != null) {
                        fragment.copyTacticForEdit(result.getData());
                    }
                }
            }));
        }
    }

    /**
     * Ignores invalid indices and the tactic already shown. State must be saved before
     * currentIndex changes, because saveCurrentTacticState writes into tactics[currentIndex];
     * reversing the order would overwrite the target tactic with the pitch.
     */
    private void switchTactic(int index) {
        if (fragment == null || !hasTactics() || index < 0 || index >= tactics.size() || index == currentIndex) {
            return;
        }
        saveCurrentTacticState();
        Logger.log("Multiple tactics: [tactics sheet] -> TacticBuilderPresenter: switch " + currentIndex + " -> " + index);
        currentIndex = index;
        showTactic(index);
    }

    /**
     * Redraws the pitch for tactics[index] from a new Squad built on that tactic's formation and
     * the stored squad's id, name and type; squad is always set whenever tactics is non-null.
     */
    private void showTactic(int index) {
        if (fragment == null) {
            return;
        }
        Tactic tactic = tactics.get(index);
        String formation = resolveFormationName(tactic.getFormationKey());
        Squad tacticSquad = new Squad(FbApplication.getDataController().getFormation(formation));
        tacticSquad.setId(squad.getId());
        tacticSquad.setName(squad.getName());
        tacticSquad.setType(squad.getType());
        // Players are taken from the squad's card positions remapped for this tactic
        Map<String, SearchPlayer> players = new HashMap<>();
        for (int i = 1; i <= 11; i++) {
            String positionKey = TacticUtils.toCardLid(i);
            // The squad card key returned by findSwapSource for each position supplies its player;
            // a null player leaves that position out of the map.
            SearchPlayer player = squad.getPlayerToCardsMap().get(TacticUtils.findSwapSource(tactic, positionKey));
            if (player != null) {
                players.put(positionKey, player);
            }
        }
        tacticSquad.setPlayerToCardsMap(players);
        SquadSaveOptions options;
        // Without stored position tactics, options stays null and is passed to restoreTactic as
        // is.
        if (tactic.getPositionTactics() != null) {
            options = new SquadSaveOptions();
            options.setBuildUpStyle(tactic.getBuildUpStyle());
            options.setLineHeight(tactic.getLineHeight());
            options.setPositionTactics(tactic.getPositionTactics());
        } else {
            options = null;
        }
        // A null line height falls back to 50, which also feeds defenseIdForRating; a stored 70
        // passes 70 both as line height and to the defense lookup.
        int lineHeight = tactic.getLineHeight() != null ? tactic.getLineHeight().intValue() : 50;
        fragment.restoreTactic(ChemistryHelper.insertHyphens(formation), PositionTacticUtils.styleIdFromName(tactic.getBuildUpStyle()),
            PositionTacticUtils.defenseIdForRating(lineHeight), lineHeight, tacticSquad, options);
        fragment.setTacticTitle(getTacticDisplayTitle(index));
    }

    /**
     * Saves the pitch first so rename, make-default and delete act on current data. The dialog's
     * second flag is true for non-default tactics and the third when there is more than one
     * tactic.
     */
    private void showTacticActions(int index) {
        if (fragment == null || !hasTactics() || index < 0 || index >= tactics.size()) {
            return;
        }
        saveCurrentTacticState();
        Logger.log("Multiple tactics: [tactic actions] -> TacticBuilderPresenter: actions for " + (index + 1));
        AppServices.register(new TacticActionsEvent(getTacticTitle(index), !tactics.get(index).isDefault(), TacticUtils.hasMoreThanOne(tactics), new TacticActionsDialog.ActionsListener() {
            @Override
            public void onRename() {
                renameTactic(index);
            }

            @Override
            public void onMakeDefault() {
                makeDefaultTacticAt(index);
            }

            @Override
            public void onDelete() {
                confirmDeleteTactic(index);
            }
        }));
    }

    /**
     * Copies formation key, build-up style, line height and position tactics from the pitch into
     * tactics[currentIndex], leaving name, default flag and id alone; no-op without a fragment,
     * list or valid index.
     */
    private void saveCurrentTacticState() {
        if (fragment == null || !hasTactics() || currentIndex < 0 || currentIndex >= tactics.size()) {
            return;
        }
        SquadSaveOptions current = buildCurrentTactic(null, null);
        Tactic tactic = tactics.get(currentIndex);
        tactic.setFormationKey(getFormationKey());
        tactic.setBuildUpStyle(current.getBuildUpStyle());
        tactic.setLineHeight(current.getLineHeight());
        tactic.setPositionTactics(current.getPositionTactics());
    }

    /**
     * Appends a copy of the current tactic, saved from the pitch, with name, default flag and id
     * cleared, and makes it current: three tactics with current 0 become four with current 3. The
     * pitch isn't redrawn since the copy matches it, and false means no tactic may be added.
     */
    private boolean tryAddTacticCopy() {
        if (fragment == null || !hasTactics() || !TacticUtils.isFewerThanFive(tactics)) {
            return false;
        }
        saveCurrentTacticState();
        Tactic copy = TacticUtils.copyTactic(tactics.get(currentIndex));
        copy.setName(null);
        copy.setDefault(false);
        copy.setId(null);
        tactics.add(copy);
        currentIndex = tactics.size() - 1;
        Logger.log("Multiple tactics: [tactics sheet] -> TacticBuilderPresenter: add (copy of current), tactics="
            + SquadTacticsUtil.describeTactics(tactics)
            + " current=" + currentIndex);
        markChanged();
        fragment.setTacticTitle(getTacticDisplayTitle(currentIndex));
        return true;
    }

    /**
     * Prefills the edit dialog with the current name or an empty string; a confirmed value goes to
     * applyTacticRename, and the neutral action does nothing.
     */
    private void renameTactic(int index) {
        if (!hasTactics() || index < 0 || index >= tactics.size()) {
            return;
        }
        String currentName = tactics.get(index).getName();
        AppServices.register(new ShowEditMessageEvent(FbApplication.getDataController().getString(R.string.tactics_rename_title),
            FbApplication.getDataController().getString(R.string.tactics_rename_hint), currentName == null ? "" : currentName,
            FbApplication.getDataController().getString(R.string.word_save), FbApplication.getDataController().getString(R.string.word_cancel), new DialogEventHandler.InputListener() {
                @Override
                public void onTextConfirmed(String value) {
                    applyTacticRename(index, value);
                }

                @Override
                public void onNeutral() {
                }
            }));
    }

    /**
     * Refuses to delete the last remaining tactic; removeTactic returns the new list, current
     * index, swap map and formation, all applied together by applyTacticsResult.
     */
    private void deleteTacticAt(int index) {
        if (fragment == null || !hasTactics() || index < 0 || index >= tactics.size() || !TacticUtils.hasMoreThanOne(tactics)) {
            return;
        }
        saveCurrentTacticState();
        applyTacticsResult(TacticUtils.removeTactic(tactics, index, currentIndex), "delete " + (index + 1));
    }

    /**
     * Checks the same conditions up front so no confirmation appears for a delete that would be
     * refused; deleteTacticAt checks again when the third button confirms.
     */
    private void confirmDeleteTactic(int index) {
        if (!hasTactics() || index < 0 || index >= tactics.size() || !TacticUtils.hasMoreThanOne(tactics)) {
            return;
        }
        AppServices.register(new ConfirmDialogParams(
            String.format(FbApplication.getDataController().getString(R.string.tactics_delete_confirmation), getTacticTitle(index)),
            null,
            FbApplication.getDataController().getString(R.string.common_yes_24),
            FbApplication.getDataController().getString(R.string.common_no_24),
            true,
            true,
            new DialogEventHandler.MessageCallback() {
                @Override
                public void onThirdButton() {
                    deleteTacticAt(index);
                }

                @Override
                public void onFirstButton() {
                }

                @Override
                public void onSecondButton() {
                }

                @Override
                public void onCancel() {
                }
            }
        ));
    }

    /**
     * Does nothing for the tactic that is already default; otherwise the setDefaultTactic result
     * goes through applyTacticsResult just like a delete.
     */
    private void makeDefaultTacticAt(int index) {
        if (fragment == null || !hasTactics() || index < 0 || index >= tactics.size() || tactics.get(index).isDefault()) {
            return;
        }
        saveCurrentTacticState();
        applyTacticsResult(TacticUtils.setDefaultTactic(tactics, index, currentIndex), "make default " + (index + 1));
    }

    /**
     * Installs the list and current index from a TacticUtils result. When cards were swapped,
     * playerMoves is recomputed against the swap map and refilled in place because the field is
     * final, and the squad's player-to-card keys are remapped with the same map. A non-null
     * formation replaces the squad's formation, then the current tactic is redrawn.
     */
    private void applyTacticsResult(TacticUtils.TacticsState state, String action) {
        tactics = state.tactics;
        currentIndex = state.currentIndex;
        if (!state.swapMap.isEmpty()) {
            Map<String, String> remapped = TacticUtils.computeMappingChanges(playerMoves, state.swapMap);
            playerMoves.clear();
            playerMoves.putAll(remapped);
            squad.setPlayerToCardsMap(TacticUtils.remapKeys(squad.getPlayerToCardsMap(), state.swapMap));
        }
        if (state.formation != null) {
            squad.setFormation(FbApplication.getDataController().getFormation(resolveFormationName(state.formation)));
        }
        Logger.log("Multiple tactics: [tactic actions] -> TacticBuilderPresenter: " + action
            + " tactics=" + SquadTacticsUtil.describeTactics(tactics)
            + " current=" + currentIndex
            + " moves=" + state.swapMap
            + " allMoves=" + playerMoves
            + " squadFormation=" + state.formation);
        markChanged();
        showTactic(currentIndex);
    }

    /**
     * Stores the normalized name and marks the list changed; the title shown is refreshed for
     * currentIndex, so it only changes when the renamed tactic is the one shown.
     */
    private void applyTacticRename(int index, String name) {
        if (fragment == null || !hasTactics() || index < 0 || index >= tactics.size()) {
            return;
        }
        String clean = TacticUtils.normalizeName(name);
        tactics.get(index).setName(clean);
        Logger.log("Multiple tactics: [tactic actions] -> TacticBuilderPresenter: rename " + (index + 1) + " -> " + clean);
        markChanged();
        fragment.setTacticTitle(getTacticDisplayTitle(currentIndex));
    }

    /**
     * Pitch snapshot: normalized formation name, style name for the fragment's style id, line
     * height, platform key and one position tactic per card found; title and description are set
     * only when given.
     */
    private SquadSaveOptions buildCurrentTactic(String title, String description) {
        SquadSaveOptions options = new SquadSaveOptions();
        if (title != null) {
            options.setTitle(title);
        }
        if (description != null) {
            options.setDescription(description);
        }
        options.setFormation(ChemistryHelper.normalizeName(fragment.getFormationName()));
        options.setBuildUpStyle(PositionTacticUtils.styleNameForId(fragment.getBuildUpStyle()));
        options.setLineHeight(fragment.getLineHeight());
        options.setPlatform(PositionTacticUtils.getPlatformKey());

        List<PositionTacticData> dataList = pitchHelper.getPositionTacticData();
        PositionTacticMap tacticMap = new PositionTacticMap();
        for (int i = 1; i <= 11; i++) {
            String cardId = String.format(Locale.ENGLISH, "cardlid%d", i);
            PositionTacticData data = findPositionTacticData(dataList, cardId);
            if (data != null) {
                tacticMap.put(i, new PositionTacticValue(PositionTacticUtils.getRoleShort(data.getPosition(), data.getRole(), fragment.getYear()), data.getFocus()));
            }
        }
        options.setPositionTactics(tacticMap);
        return options;
    }

    /**
     * Builds export options from a stored tactic rather than the pitch, turning its formation key
     * back into a name; the platform key is added as in buildCurrentTactic.
     */
    private SquadSaveOptions buildTacticForExport(Tactic tactic) {
        SquadSaveOptions options = new SquadSaveOptions();
        options.setFormation(resolveFormationName(tactic.getFormationKey()));
        options.setBuildUpStyle(tactic.getBuildUpStyle());
        options.setLineHeight(tactic.getLineHeight());
        options.setPositionTactics(tactic.getPositionTactics());
        options.setPlatform(PositionTacticUtils.getPlatformKey());
        return options;
    }

    /**
     * Pitch snapshot for publishing and local saving: id, title and description only when
     * non-null, and platform exactly as passed, so the local-saving calls pass a null platform.
     */
    private SquadSaveOptions buildTacticFromFields(String tacticId, String title, String description, String platform) {
        SquadSaveOptions options = new SquadSaveOptions();
        if (tacticId != null) {
            options.setId(tacticId);
        }
        if (title != null) {
            options.setTitle(title);
        }
        if (description != null) {
            options.setDescription(description);
        }
        options.setFormation(ChemistryHelper.normalizeName(fragment.getFormationName()));
        options.setBuildUpStyle(PositionTacticUtils.styleNameForId(fragment.getBuildUpStyle()));
        options.setLineHeight(fragment.getLineHeight());
        options.setPlatform(platform);

        List<PositionTacticData> dataList = pitchHelper.getPositionTacticData();
        PositionTacticMap tacticMap = new PositionTacticMap();
        for (int i = 1; i <= 11; i++) {
            String cardId = String.format(Locale.ENGLISH, "cardlid%d", i);
            PositionTacticData data = findPositionTacticData(dataList, cardId);
            if (data != null) {
                tacticMap.put(i, new PositionTacticValue(PositionTacticUtils.getRoleShort(data.getPosition(), data.getRole(), fragment.getYear()), data.getFocus()));
            }
        }
        options.setPositionTactics(tacticMap);
        return options;
    }

    /**
     * Flags a list edit for handBackSquad and tells the fragment the squad changed.
     */
    private void markChanged() {
        hasChanges = true;
        if (fragment != null) {
            fragment.markSquadChanged();
        }
    }

    /**
     * Compares each non-default tactic's current JSON with its enableSquad snapshot at the same
     * index; an index past the snapshots counts as changed, so loading two tactics and adding one
     * makes index 2 differ.
     */
    private boolean hasUnsavedChanges() {
        if (!hasTactics() || savedTacticSnapshots == null) {
            return false;
        }
        Gson mapper = new Gson();
        for (int i = 0; i < tactics.size(); i++) {
            if (tactics.get(i).isDefault()) {
                continue;
            }
            if (i >= savedTacticSnapshots.size() || !savedTacticSnapshots.get(i).equals(mapper.toJson(tactics.get(i)))) {
                Logger.log("Multiple tactics: [tactics sheet] -> TacticBuilderPresenter: tactic " + (i + 1) + " changed");
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a fragment exists and its year matches RenvevanUrls.getVersion(); gates every
     * local save and the clearing of the local copy after publishing.
     */
    private boolean isOwnedByCurrentUser() {
        if (fragment == null) {
            return false;
        }
        return ViewUtils3.isSameYear(fragment.getYear(), RenvevanUrls.getVersion());
    }

    /**
     * Package-private accessors used by the options and confirm listeners.
     */
    TacticBuilderFragment getFragment() {
        return fragment;
    }

    TacticBuilderPitchController getPitchHelper() {
        return pitchHelper;
    }
}
