package app.core;

import android.content.Context;
import android.view.View;

import com.renvevan.FbApplication;
import com.renvevan.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds the guess-the-player game on this screen's SDK container for the current game year, and
 * asks for a login or shows the rules when the user taps for them.
 */
public class GuessThePlayerPresenter extends BaseScreen {

    private GuessThePlayerView view;

    public void attachView(GuessThePlayerView view) {
        this.view = view;
        // Login changes reach the view only while it is attached.
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        // Cancels the SDK container, and with it the running game.
        super.unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateChangedEvent event) {
        if (view != null) {
            view.onLoginStateChanged();
        }
    }

    /**
     * A new game view, the card cardWidthDp wide below topInsetDp of free space.
     */
    public View createGameView(Context context, int cardWidthDp, int topInsetDp) {
        int gameId = ViewUtils3.parseYear(RenvevanUrls.getVersion());
        return GuessThePlayerViews.createGameView(context, getProgressDialog(), gameId, cardWidthDp, topInsetDp);
    }

    public void showLogin() {
        AppServices.register(new ShowLoginEvent(
                FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_login_title),
                FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_login_create_account),
                FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_login_button)));
    }

    public void showInfo() {
        AppServices.register(new MessageNewEvent(
                FbApplication.getDataController().getLocalizedString(R.string.guess_the_player_title),
                FbApplication.getDataController().getLocalizedString(R.string.guess_the_player_info), 562, true, null));
    }
}
