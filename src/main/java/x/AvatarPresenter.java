/*
 * Drives the avatar picker. A name search for a picked year is sent through the player service on
 * the IO scheduler. The found players are turned into avatar rows on the main thread and handed to
 * the attached view. Detaching unregisters the screen and drops the view, so a response that
 * arrives later is dropped by the null check instead of reaching a closed picker.
 */
package x;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.ArrayList;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.PlayerService;
import app.core.RxHelper;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SearchPlayersResponse;

/**
 * Presenter of the avatar picker: searches players by name in the picked year and lists them.
 */
public class AvatarPresenter extends BaseScreen {

    /**
     * Made once with the presenter and reused for every search.
     */
    private final PlayerService service = ApiClient3.getApi().create(PlayerService.class);
    private AvatarView view;

    public void attachView(AvatarView view) {
        this.view = view;
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    public void cancel() {
        if (view != null) {
            view.close();
        }
    }

    public void searchPlayers(String name, int year) {
        // When checkConnectionPanel returns false, no request is made.
        if (!checkConnectionPanel()) {
            return;
        }
        // The year goes to the service as text, so 2024 is sent as "2024".
        String version = String.valueOf(year);
        RxHelper.add(service.fetchPlayersById(version, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                    @Override
                    public void onNext(SearchPlayersResponse response) {
                        List<AvatarPlayerItem> items = new ArrayList<>();
                        // A null player list still reaches the view, as an empty list.
                        if (response.getPlayers() != null) {
                            for (SearchPlayer player : response.getPlayers()) {
                                // Each player is stamped with the searched year, so its row
                                // carries that year whatever the response held.
                                player.setYear(version);
                                items.add(new AvatarPlayerItem(player));
                            }
                        }
                        if (view != null) {
                            view.setItems(items);
                        }
                    }
                }));
    }

    public void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the keyboard request is then skipped.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
