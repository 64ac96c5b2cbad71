/*
 * Finds a photo for the card generator. searchPlayers asks the player service for the trimmed name
 * in the given year on an io thread and takes the first mapped result. It passes that player's
 * image URL to setPhotoUrl, which posts it as a GeneratorValueEvent keyed PHOTO. A new search,
 * clearResults and detachView each clear the disposables first, so at most the latest search is
 * running.
 */
package x;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.PlayerSearchResponse;
import app.core.PlayerService;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SquadMapper;
import common.GeneratorValueEvent;

/**
 * The photo dialog of the card generator: the photo is the one of the best match of a typed name
 * in the picked year, or a typed image address; it goes to the generator as its photo value.
 */
public class GeneratorPhotoPresenter extends BaseScreen {

    /**
     * This key marks the posted generator value as the photo.
     */
    private static final int PHOTO = 734;

    private GeneratorPhotoView view;
    private final PlayerService playerService = ApiClient3.getApi().create(PlayerService.class);

    public void attachView(GeneratorPhotoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void searchPlayers(String name, int year) {
        // Disposes any search still running, so an older reply cannot arrive after a newer
        // request.
        disposables.clear();
        if (name == null) {
            return;
        }
        // Only the year, the trimmed name, the "1" argument and the platform are set; every other
        // filter is null.
        disposables.add(playerService.searchPlayers(String.valueOf(year), name.trim(), null, null, null, null, "1", null, null, null,
                FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                    @Override
                    public void onNext(PlayerSearchResponse response) {
                        // A missing view, a null reply or an empty player list leaves the dialog
                        // open with no photo posted.
                        if (view == null || response == null || response.getPlayers() == null || response.getPlayers().isEmpty()) {
                            return;
                        }
                        // The first player is taken as the match. The keyboard is hidden and the
                        // dialog is dismissed even when that player's image URL is empty and
                        // setPhotoUrl posts nothing.
                        SearchPlayer player = SquadMapper.toSearchPlayers(response.getPlayers()).get(0);
                        view.hideKeyboard();
                        setPhotoUrl(player.getPlayerImageUrl());
                        view.dismissDialog();
                    }
                }));
    }

    public void clearResults() {
        disposables.clear();
    }

    public void onClearSearch() {
        clearResults();
    }

    /** An empty address changes nothing. */
    public void setPhotoUrl(String url) {
        // Whitespace-only input counts as empty, and the posted address is trimmed.
        if (url != null && !url.trim().isEmpty()) {
            AppServices.register(new GeneratorValueEvent(PHOTO, url.trim()));
        }
    }
}
