/*
 * Searches players by name for the dialog and hands the first match back as a PlayerSelectEvent,
 * then hides the keyboard and closes the dialog. Each search, reset or destroy clears the
 * subscriptions held so far before doing anything else. The request is subscribed on the io
 * scheduler and its response is handled on the main thread. A response only acts while a view is
 * attached; destroy drops the view.
 */
package x;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.PlayerSearchResponse;
import app.core.PlayerSelectEvent;
import app.core.PlayerService;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SquadMapper;

/**
 * The comparison's player search dialog: a typed name picks the best match of the current year's
 * players, which goes back to the comparison as the picked player (PlayerSelectEvent).
 */
public class SearchPlayerPresenter extends BaseScreen {

    private SearchPlayerView view;
    private final PlayerService playerService = ApiClient3.getApi().create(PlayerService.class);

    public void attachView(SearchPlayerView view) {
        this.view = view;
    }

    public void search(String name) {
        disposables.clear();
        // A null name starts no request, though the earlier subscriptions have already been
        // cleared above.
        if (name == null) {
            return;
        }
        String year = RenvevanUrls.getVersion();
        // Only the trimmed name, the "1" argument and the platform are passed, and every other
        // filter is null.
        disposables.add(playerService.searchPlayers(year, name.trim(), null, null, null, null, "1", null, null, null,
                FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                    @Override
                    public void onNext(PlayerSearchResponse response) {
                        // Missing or empty results leave the dialog open with nothing selected.
                        if (view == null || response == null || response.getPlayers() == null || response.getPlayers().isEmpty()) {
                            return;
                        }
                        // Only the first mapped player is used; with three matches, the other two
                        // are dropped.
                        SearchPlayer player = SquadMapper.toSearchPlayers(response.getPlayers()).get(0);
                        // A player without a year gets the version string this query used.
                        if (player.getYear() == null) {
                            player.setYear(year);
                        }
                        // The keyboard is hidden before the event is posted, and the dialog is
                        // dismissed last.
                        view.hideKeyboard();
                        AppServices.register(new PlayerSelectEvent(player));
                        view.dismissPopup();
                    }
                }));
    }

    /**
     * Back to the dialog's start: no search runs, and the field takes the typing.
     */
    public void loadDefaultList() {
        disposables.clear();
        if (view != null) {
            view.showKeyboardDelayed();
        }
    }

    public void onClearSearch() {
        loadDefaultList();
    }

    public void destroy() {
        disposables.clear();
        view = null;
    }
}
