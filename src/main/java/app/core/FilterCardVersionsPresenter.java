/*
 * Drives the card versions row of the filters list. showItems loads the year's cards as chooser
 * cells, caches them per year and hands them to the attached view holder. Taps become filters
 * posted through PremiumUtils (club, move type), or list dialogs whose picks come back as
 * FilterPickedEvent: request code 189 for a squad and 190 for a revision. Each FilterListEvent
 * makes applyFilters read the applied filters from AppServices and mark the ones this row owns.
 * attachViewHolder must run first, since it registers for these events and the view methods return
 * early while the view is null.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.cardversions.FilterCardVersionsItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The card versions row of the filters list: the card versions of a year to pick from, and the
 * squad, transfers/upgrades and revision choices; it shows what the applied filters hold.
 */
public class FilterCardVersionsPresenter extends BasePresenter {

    /**
     * Cards that moved club ("transfers") or were upgraded ("upgrades").
     */
    public static class MoveTypeFilter extends FilterParam {
        /**
         * The move type this filter carries; getLeagueId and getLeagueName both return it, and
         * applyFilters reads it back through getLeagueId.
         */
        private final String type;

        public MoveTypeFilter(String type) {
            this.type = type;
        }

        @Override
        public String getKey() {
            return "moves";
        }

        @Override
        public String getLeagueId() {
            return type;
        }

        @Override
        public String getLeagueName() {
            return type;
        }
    }

    /**
     * A card version of the row's grid: a chooser cell, whose tap hands on its card version.
     */
    public static class CardVersionItem extends VersionListItem {

        public CardVersionItem(PlayerItem item) {
            super(item);
        }

        @Override
        public int getCount() {
            return R.layout.item_filter_chooser_card_version;
        }
    }

    private FilterCardVersionsItemViewHolder view;
    private List<Countable> versions;
    private String year;
    /**
     * Set by showSquadPicker and cleared by showRevisionPicker or by any pick, so a
     * SquadsLoadedEvent opens the squad dialog only after this row asked for squads.
     */
    private boolean pickingSquad;
    /**
     * Squads from the last SquadsLoadedEvent; a null list in the event becomes an empty one.
     */
    private List<TotwSquad> squads = new ArrayList<>();

    public void attachViewHolder(FilterCardVersionsItemViewHolder view) {
        this.view = view;
        super.registerEventBus();
    }

    private List<Countable> loadVersions(String year) {
        List<Countable> items = new ArrayList<>();
        // A null year loads the cards of RenvevanUrls.getVersion(); any other year is first turned
        // into its key by ViewUtils3.toYearKey. A null card list leaves the row empty.
        List<CardItem> cards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(year == null ? RenvevanUrls.getVersion() : ViewUtils3.toYearKey(year));
        if (cards != null) {
            for (CardItem card : cards) {
                items.add(new CardVersionItem(new PlayerItem(card.getName(), card.getId(), card.getImage())));
            }
        }
        return items;
    }

    public void showItems(String year) {
        if (view == null) return;
        // The cached versions are reused while the year matches, so two calls with the same year
        // load the cards once; a new year or a cleared cache loads them again.
        if (versions == null || !ViewUtils3.areEqual(year, this.year)) {
            this.year = year;
            versions = loadVersions(year);
        }
        view.setLoading(false);
        view.setVersions(versions);
    }

    public void fetchAndFilter(String year) {
        showItems(year);
    }

    public void loadFromDatabase(String year) {
        showItems(year);
    }

    /**
     * The next showItems loads the cards again, even for the same year.
     */
    public void clearCache() {
        versions = null;
    }

    public void onClubSelected(Object item) {
        if (item instanceof PlayerItem) {
            PremiumUtils.post(new ClubFilter((PlayerItem) item));
        }
    }

    public void filterTransfers() {
        PremiumUtils.post(new MoveTypeFilter("transfers"));
    }

    public void filterUpgrades() {
        PremiumUtils.post(new MoveTypeFilter("upgrades"));
    }

    public void showSquadPicker() {
        pickingSquad = true;
        // Only requests the squads; the dialog opens later in onEvent(SquadsLoadedEvent).
        AppServices.register(new LabelWrapper(RenvevanUrls.squadsUrl(year == null ? RenvevanUrls.getVersion() : year)));
    }

    /**
     * The revisions are named by the card versions of the year.
     */
    public void showRevisionPicker() {
        pickingSquad = false;
        List<String> names = new ArrayList<>();
        if (versions != null) {
            for (Countable item : versions) {
                // versions is only filled by loadVersions with CardVersionItem entries, which
                // extend VersionListItem; the names keep the grid's order.
                names.add(((VersionListItem) item).getCardVersion().getName());
            }
        }
        // Request code 190 marks the pick as a revision in onEvent(FilterPickedEvent).
        AppServices.register(new ShowListDialogEvent(FbApplication.getDataController().getString(R.string.filter_versions_squads_title), names.toArray(new String[0]), 190));
    }

    /**
     * Marks the versions, squad, move type and revision among the applied filters.
     */
    public void applyFilters() {
        if (view == null) return;
        List<String> ids = new ArrayList<>();
        String squad = null, moves = null, revision = null;
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            // Club ids are collected in order; for squad, move type and revision, a later filter
            // of the same type replaces an earlier one.
            for (Object filter : applied.getFilters()) {
                if (filter instanceof ClubFilter && ((ClubFilter) filter).getValue() != null) {
                    ids.add(((ClubFilter) filter).getValue().getId());
                } else if (filter instanceof SquadFilter) {
                    squad = ((SquadFilter) filter).getLeagueId();
                } else if (filter instanceof MoveTypeFilter) {
                    // Any move value other than "transfers" is shown as "upgrades".
                    moves = "transfers".equals(((MoveTypeFilter) filter).getLeagueId()) ? "transfers" : "upgrades";
                } else if (filter instanceof RevisionFilter) {
                    revision = ((RevisionFilter) filter).getValue();
                }
            }
        }
        // Club ids are joined with commas, so ids 12 and 34 give "12,34" and no club gives an
        // empty string; an unset squad, move type or revision stays null.
        view.applyFilterState(android.text.TextUtils.join(",", ids), squad, moves, revision);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadsLoadedEvent event) {
        if (!pickingSquad) return;
        squads = event.getSquads() == null ? new ArrayList<TotwSquad>() : event.getSquads();
        String[] names = new String[squads.size()];
        for (int i = 0; i < squads.size(); i++) {
            names[i] = squads.get(i).getName();
        }
        // Request code 189 marks the pick as a squad in onEvent(FilterPickedEvent).
        AppServices.register(new ShowListDialogEvent(FbApplication.getDataController().getString(R.string.filter_versions_squads_title), names, 189));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        if (event.getRequestCode() == 189) {
            PremiumUtils.post(new SquadFilter(event.getValue()));
        } else if (event.getRequestCode() == 190) {
            PremiumUtils.post(new RevisionFilter(event.getValue()));
        }
        // Any pick ends squad picking, even one whose request code is neither 189 nor 190.
        pickingSquad = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        applyFilters();
    }
}
