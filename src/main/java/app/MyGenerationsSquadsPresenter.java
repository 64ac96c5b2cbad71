/*
 * Connects the shared my squads list logic of MySquadListPresenter to the generations squads
 * screen by acting as that logic's own SquadListView. Loading, deleting, filters and new squads go
 * through the inherited calls. The rows and filters that come back through showSquads and
 * showFilters are turned into generations rows and filter chips, after the generations and custom
 * switches are applied, and passed on to generationsView. The count of shown rows and the
 * chip-to-param map are kept so that later change and removal calls can refer back to them.
 */
package app;

import com.renvevan.model.not_obfuscated.SquadType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppServices;
import app.core.Countable;
import app.core.DeleteSquadLocalEvent;
import app.core.FilterParam;
import app.core.GenericListItemMySquad;
import app.core.RenvevanUrls;
import app.core.MySquadListPresenter;
import app.core.SquadListView;
import app.core.SavedSquadSummary;
import app.core.ViewUtils3;
import shared.GenerationsSquad;
import shared.GenerationsSquadItem;
import x.FilterItem;
import x.SquadListItem;

/**
 * Presenter of the generations squads list: the user's saved squads of this year with the my
 * squads screen's loading, filters, deleting and new squads (MySquadListPresenter), shown as
 * generations squad rows, optionally only the generations or only the custom ones.
 */
public class MyGenerationsSquadsPresenter extends MySquadListPresenter implements SquadListView {

    private MyGenerationsSquadsView generationsView;
    /**
     * Each chip last shown, mapped to the filter param it came from, so a removed chip can be
     * turned back into its param.
     */
    private final Map<FilterItem, FilterParam> shownFilters = new HashMap<>();
    /**
     * The number of rows last handed to the view, the range that checkAllItems refreshes.
     */
    private int shownRowCount;
    private boolean generationsOnly;
    private boolean customOnly;

    public void attachView(MyGenerationsSquadsView view) {
        generationsView = view;
        // generationsView is set first so that callbacks from the inherited logic have a view to
        // reach.
        attachView((SquadListView) this);
    }

    @Override
    public void detachView() {
        // Unregisters the screen and drops the view; later callbacks see a null view and return.
        unregisterScreen();
        generationsView = null;
    }

    public void loadData() {
        fetchSquads(RenvevanUrls.getVersion());
    }

    public void onDeleteSquad(String squadId, int position, String squadType) {
        AppServices.register(new DeleteSquadLocalEvent(squadId, position, SquadType.fromIndex(squadType)));
    }

    public void createSquad() {
        createNewSquad(RenvevanUrls.getVersion());
    }

    public void createCustomSquad() {
        openCustomBuilder();
    }

    public void onFilterRemoved(Object tag) {
        // A tag that is not one of the last shown chips is ignored.
        FilterParam filter = shownFilters.get(tag);
        if (filter != null) {
            removeFilter(filter);
        }
    }

    public void openRating() {
        openRatingDialog();
    }

    public void openFormation() {
        openFormationDialog();
    }

    public void openChemistry() {
        openChemistryDialog();
    }

    /**
     * Stores the two switches first, because showSquads reads them whenever rows arrive.
     */
    public void applyFilters(boolean generationsOnly, boolean customOnly) {
        this.generationsOnly = generationsOnly;
        this.customOnly = customOnly;
        applyFilters();
    }

    // SquadListView: the my squads screen's rows and filters, shown here as generations rows and chips.

    @Override
    public MySquadListPresenter getTracker() {
        return this;
    }

    @Override
    public void showSquads(List<Countable> squadList) {
        // Rows arriving after detachView are dropped.
        if (generationsView == null) {
            return;
        }
        List<SquadListItem> rows = new ArrayList<>();
        for (Countable item : squadList) {
            // Only my-squad list items become rows; any other item of the list is skipped.
            if (item instanceof GenericListItemMySquad) {
                GenerationsSquad squad = toSquad(((GenericListItemMySquad) item).getMySquad());
                boolean generations = squad.getType() == SquadType.GENERATIONS;
                // Each switch that is set keeps only squads of its type, e.g. generationsOnly
                // drops custom squads; with neither set, every squad is kept.
                if ((!generationsOnly || generations) && (!customOnly || squad.getType() == SquadType.CUSTOM)) {
                    rows.add(new GenerationsSquadItem(squad));
                }
            }
        }
        // Counted after the switches, so checkAllItems covers only the rows on screen.
        shownRowCount = rows.size();
        generationsView.showSquads(rows);
    }

    private static GenerationsSquad toSquad(SavedSquadSummary summary) {
        GenerationsSquad squad = new GenerationsSquad();
        squad.setId(summary.getSquadId());
        squad.setName(summary.getName());
        squad.setDate(summary.getDate());
        // The raw squad type is kept as text and also mapped to its SquadType, which the switches
        // compare.
        squad.setSquadType(String.valueOf(summary.getSquadType()));
        squad.setType(SquadType.fromIndex(String.valueOf(summary.getSquadType())));
        squad.setFormation(summary.getFormation());
        squad.setChemistry(ViewUtils3.parseInt(summary.getChemistry()));
        squad.setRating(ViewUtils3.parseInt(summary.getRating()));
        return squad;
    }

    @Override
    public void showFilters(List<FilterParam> filterParams) {
        // Cleared first so that chips of an earlier call can no longer be resolved.
        shownFilters.clear();
        List<FilterItem> chips = new ArrayList<>();
        for (FilterParam param : filterParams) {
            // Each chip reads through to its param: the param's key, getLeagueId as its value and
            // getLeagueName as its name.
            FilterItem chip = new FilterItem() {
                @Override
                public String getKey() {
                    return param.getKey();
                }

                @Override
                public String getValue() {
                    return param.getLeagueId();
                }

                @Override
                public String getName() {
                    return param.getLeagueName();
                }
            };
            shownFilters.put(chip, param);
            chips.add(chip);
        }
        if (generationsView != null) {
            generationsView.showFilters(chips);
        }
    }

    @Override
    public String getSelectedYear() {
        return RenvevanUrls.getVersion();
    }

    @Override
    public String getTitle2() {
        return null;
    }

    /** The my squads screen's list of this year's squads (309). */
    @Override
    public int getScreenType() {
        return 309;
    }

    @Override
    public void checkAllItems() {
        if (generationsView != null) {
            // Marks each shown row as changed, one call per index from 0 up to the last shown row.
            for (int i = 0; i < shownRowCount; i++) {
                generationsView.onItemChanged(i);
            }
        }
    }

    @Override
    public void removeSquadAt(int index) {
        if (generationsView != null) {
            generationsView.onItemRemoved(index);
        }
    }

    @Override
    public void selectSquad(String id) {
    }
}
