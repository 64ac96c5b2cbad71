package core;

import com.renvevan.FbApplication;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.CounterEvent;
import app.core.DefaultsHolder;
import app.core.EmojiSearchedEvent;

/**
 * Presenter of the emoji picker dialog: searches emojis by alias for the search tab and keeps the
 * count of emojis already in the text, so a pick over the limit shows the limit error.
 */
public class EmojiPresenter extends BasePresenter {

    private EmojiDialogView view;

    public void attachView(EmojiDialogView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
        AppServices.removeStickyEvent(CounterEvent.class);
        AppServices.removeStickyEvent(EmojiSearchedEvent.class);
    }

    /** Results arrive on the search tab through EmojiSearchedEvent. */
    public void search(String text) {
        FbApplication.getDataController().searchPlayers(text, list -> AppServices.post(new EmojiSearchedEvent(list)));
    }

    public void clearSearch() {
        AppServices.post(new EmojiSearchedEvent(new ArrayList<>()));
    }

    /** The number of emojis already in the text, which counts against the limit. */
    public void setSelectedCount(int count) {
        AppServices.removeStickyEvent(CounterEvent.class);
        AppServices.post(new CounterEvent(count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultsHolder maxSelectionReached) {
        if (view != null) {
            view.showEmojiLimitError();
        }
    }
}
