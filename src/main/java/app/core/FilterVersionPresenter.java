package app.core;

import com.renvevan.FbApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the version drawer's two lists: the card versions (rare types) of a year and the squads
 * of the year (the squads list the TOTW screen loads too).
 */
public class FilterVersionPresenter extends BasePresenter {

    private FilterVersionView view;
    private String year;
    private boolean loadingSquads;

    public void attachView(FilterVersionView view) {
        this.view = view;
        super.registerEventBus();
    }

    public void detachView() {
        view = null;
        unregisterScreen();
    }

    /**
     * The card versions of the year (the app's version when null); unless showAll, only those a
     * user can pick.
     */
    public void loadVersions(String year, int gameVersion, boolean showAll) {
        this.year = year;
        if (view == null) return;
        List<Countable> items = new ArrayList<>();
        List<CardItem> cards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(year == null ? RenvevanUrls.getVersion() : year);
        if (cards != null) {
            for (CardItem card : cards) {
                if (showAll || card.isSelectable()) {
                    items.add(new VersionListItem(new PlayerItem(card.getName(), card.getId(), card.getImage())));
                }
            }
        }
        view.showItems(items);
    }

    public void loadSquads() {
        loadingSquads = true;
        AppServices.register(new LabelWrapper(RenvevanUrls.squadsUrl(year == null ? RenvevanUrls.getVersion() : year)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadsLoadedEvent event) {
        if (!loadingSquads || view == null) return;
        loadingSquads = false;
        List<Countable> items = new ArrayList<>();
        if (event.getSquads() != null) {
            for (Object squad : event.getSquads()) {
                items.add(new VersionListItem(new PlayerItem(((TotwSquad) squad).getName(), ((TotwSquad) squad).getId(), ((TotwSquad) squad).getBackgroundImage())));
            }
        }
        view.showItems(items);
    }
}
