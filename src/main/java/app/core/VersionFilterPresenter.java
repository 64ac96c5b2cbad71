/*
 * Feeds a filter list view from several event-bus results and runs a pick-from-a-list flow for
 * squad filters. When squads arrive they are sorted and shown as a list dialog; pendingClass
 * records which filter kind the dialog serves, and the later FilterPickedEvent turns the picked
 * value into a FilterChangedEvent of that kind. setListener registers on the bus and must come
 * before any handler runs, because the handlers call the listener directly.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class VersionFilterPresenter extends BaseScreen {
    private ItemListView4 listener;

    private List<TotwSquad> cachedVersions = null;
    /**
     * Filter kind awaiting a dialog choice; while it is null, a picked value posts nothing.
     */
    private Class pendingClass = null;

    private void showVersionDialog(List<TotwSquad> versions) {
        if (versions == null) return;
        // Set before the dialog is posted so that the later pick is read as a squad choice.
        pendingClass = SquadFilter.class;
        String[] squadArray = new String[versions.size()];
        // Dialog rows follow the sorted order of the list, one name each.
        for (int i = 0; i < versions.size(); i++) {
            squadArray[i] = versions.get(i).getName();
        }
        EventBusHelper.register(new ShowListDialogEvent(FbApplication.getDataController().getString(R.string.filter_versions_squads_title), squadArray, 189));
    }

    private List<VersionListItem> toItems(List<PlayerItem> items) {
        List<VersionListItem> versions = new ArrayList<>();
        if (items != null) {
            for (PlayerItem version : items) {
                versions.add(new VersionListItem(version));
            }
        }
        return versions;
    }

    @Override
    public void unregisterScreen(){
        super.unregisterScreen();
        listener = null;
    }

    public void onLoadEmpty() {
        listener.showEmpty();
    }

    /**
     * Builds selectable rows from the cards the loader holds for the current version.
     */
    public void loadFilters(int position) {
        ResourceLoader2 loader = ResourceLoader2.getInstance(FbApplication.getInstance());
        List<CardItem> allcards =loader.getCardsForCategory(RenvevanUrls.getVersion());
        listener.showItems(FilterFormatter.buildSelectableItems(allcards,RenvevanUrls.getVersion()));
    }

    public void setListener(ItemListView4 listener) {
        super.registerEventBus();
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oEvent(FilterChangedEvent event) {
        // Any filter change clears the list.
        listener.showEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterVersionsEvent event) {
        listener.showItems(toItems(event.getItems()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterCardVersionsReturnedEvent event) {
        listener.showItems(toItems(event.getItems()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadsLoadedEvent event) {
        cachedVersions = event.getSquads();
        // A null squad list becomes an empty one, so the sort does not fail and the dialog opens
        // with no rows.
        if (cachedVersions == null) cachedVersions = new ArrayList<>();
        Collections.sort(cachedVersions, new SquadComparator());
        showVersionDialog(cachedVersions);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        if (pendingClass == SquadFilter.class) {
            EventBusHelper.register(new FilterChangedEvent(null, new SquadFilter(event.getValue())));
        } else if (pendingClass == RevisionFilter.class) {
            String selectedRevision = event.getValue();
            EventBusHelper.register(new FilterChangedEvent(null, new RevisionFilter(selectedRevision)));
        }
        // Cleared after every pick so that a later, unrelated pick is not taken as another filter
        // choice.
        pendingClass = null;
    }
}
