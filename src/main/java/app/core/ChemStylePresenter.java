/*
 * Drives the chem style selector for the player held in AppServices' PlayerLoadedEvent. attachView
 * reads that player's style and chemistry, starts the acceleration fetch and draws the lists.
 * selectStyle and updateChemistry change only local state; confirm or applySelection writes the
 * style, both chemistries and the recomputed styled stats onto the player. refreshStyles picks the
 * list layout from the view's year and from whether acceleration records have arrived.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The chem style selector of the player page: lists the chem styles (split by the player's
 * acceleration types where the year has them) and puts the picked style and chemistry on the
 * shown player, which the page reads back from PlayerLoadedEvent.
 */
public class ChemStylePresenter extends BaseScreen {

    private SquadStats view;
    private final PlayerRepository repository = ApiClient3.getApi().create(PlayerRepository.class);
    /**
     * Null until the fetch answers; while it is null the view shows one plain list.
     */
    private List<AccelerateRecord> accelerateRecords;
    private ChemStyle selectedStyle;
    private int chemistry;

    public void attachView(SquadStats view) {
        this.view = view;
        PlayerInformationData player = getPlayer();
        if (player != null) {
            // Set before refreshStyles so the first draw marks the player's current style.
            selectedStyle = findStyle(player.getSelectedChemStyleName());
            view.setSlot(player.getSelectedPlayerChem(), player.getSelectedSquadChem());
            chemistry = player.getSelectedPlayerChem();
            loadAccelerate(player);
        }
        refreshStyles();
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
    }

    public void selectStyle(ChemStyleTypeItem item) {
        // Only the marks redraw; the player keeps its old style until confirm or applySelection.
        selectedStyle = item != null ? findStyle(item.getName()) : null;
        refreshStyles();
    }

    public void updateChemistry(int chemistry) {
        // Stored only; the lists show it at the next refreshStyles.
        this.chemistry = chemistry;
    }

    /**
     * The reset entry: the player is shown with no chem style.
     */
    public void applySelection(int selectedIndex) {
        // Clears the style, then applies the stored chemistry with the player's existing squad
        // chemistry, so the styled stats become null.
        selectedStyle = null;
        PlayerInformationData player = getPlayer();
        if (player != null) {
            apply(player, chemistry, player.getSelectedSquadChem());
        }
    }

    public void confirm(int chemistry, int squadChemistry, int selectedIndex) {
        this.chemistry = chemistry;
        PlayerInformationData player = getPlayer();
        if (player != null) {
            apply(player, chemistry, squadChemistry);
        }
    }

    /**
     * Redraws the style lists for the picked style and chemistry.
     */
    public void refreshStyles() {
        if (view == null) {
            return;
        }
        List<Countable> options = buildOptions();
        int version = ViewUtils3.getYearNumber(view.getYear());
        // Example: with records loaded, year number 24 gives the detailed split with the options
        // added to lists[7], and 23 gives the plain split with them in lists[3]. Any other year,
        // or no records yet, gives a single list.
        if (accelerateRecords != null && version >= 24) {
            List<Countable>[] lists = AccelerateHelper.splitAccelerateListsDetailed(accelerateRecords, chemistry, selectedStyle);
            lists[7].addAll(options);
            view.setSubstituteLists(lists);
        } else if (accelerateRecords != null && version == 23) {
            List<Countable>[] lists = AccelerateHelper.splitAccelerateLists(accelerateRecords, chemistry, selectedStyle);
            lists[3].addAll(options);
            view.setTeamLists(lists);
        } else {
            view.setPlayers(options);
            // In this branch only years numbered 23 or higher call view.refresh.
            if (version >= 23) {
                view.refresh();
            }
        }
    }

    private void apply(PlayerInformationData player, int playerChemistry, int squadChemistry) {
        String style = selectedStyle != null ? selectedStyle.getName() : null;
        player.setSelectedChemStyleName(style);
        player.setSelectedSquadChem(squadChemistry);
        player.setSelectedPlayerChem(playerChemistry);
        // Boosts come from the style name, both chemistries, the player's active stat groups, the
        // goalkeeper flag and the year; no style means no styled stats.
        player.setStyledStats(style != null
                ? PlayerStatsUtil.computeStatBoosts(style, squadChemistry, playerChemistry, player.getActiveStatGroups(), player.isGoalkeeper(), player.getYear())
                : null);
        AppServices.post(new PlayerLoadedEvent(player));
    }

    private void loadAccelerate(PlayerInformationData player) {
        // No request is made for players without a computed id or for years numbered below 23, so
        // accelerateRecords stays null for them.
        if (player.getComputedId() == null || ViewUtils3.getYearNumber(player.getYear()) < 23) {
            return;
        }
        Observable<List<AccelerateRecord>> response = repository.fetchChemistry(RenvevanUrls.accelerateChemUrl(player.getYear()), player.getComputedId());
        // Offline, the request is never subscribed and the lists stay in their plain form.
        if (checkConnectionPanel()) {
            RxHelper.subscribe(response
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<List<AccelerateRecord>>(false) {
                        @Override
                        public void onNext(List<AccelerateRecord> records) {
                            // Names are cleaned before storing, then the lists are redrawn with
                            // them.
                            accelerateRecords = AccelerateHelper.sanitizeNames(records);
                            refreshStyles();
                        }
                    }));
        }
    }

    private PlayerInformationData getPlayer() {
        // Null when no PlayerLoadedEvent is held, which makes attach, confirm and applySelection
        // skip the player.
        PlayerLoadedEvent event = AppServices.getComponent(PlayerLoadedEvent.class);
        return event != null ? event.getPlayer() : null;
    }

    private List<Countable> buildOptions() {
        List<Countable> items = new ArrayList<>();
        List<ChemStyle> styles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        if (styles != null) {
            for (ChemStyle style : styles) {
                items.add(new ChemStyleTypeItem(style.getName(), style.getType(),
                        selectedStyle != null && selectedStyle.getName() != null && selectedStyle.getName().equals(style.getName())));
            }
        }
        return items;
    }

    private ChemStyle findStyle(String name) {
        if (name == null) {
            return null;
        }
        List<ChemStyle> styles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        if (styles != null) {
            for (ChemStyle style : styles) {
                // Case is ignored here, so a stored "hunter" finds "Hunter"; unknown or null names
                // give null.
                if (style.getName() != null && style.getName().equalsIgnoreCase(name)) {
                    return style;
                }
            }
        }
        return null;
    }
}
