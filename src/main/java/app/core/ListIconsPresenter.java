package app.core;

import com.renvevan.mvp.common.dialogs.list_icons.ListIconsDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the icon list dialog: narrows its rows by the typed text and closes it once a row
 * is picked.
 */
public class ListIconsPresenter extends BaseScreen {

    private ListIconsDialog view;

    public void attachView(ListIconsDialog view) {
        this.view = view;
        super.registerEventBus();
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    /**
     * The dialog's rows whose text holds the value, ignoring case; all rows for an empty value.
     */
    public void filter(String value) {
        if (view == null) return;
        List<? extends Countable> items = view.getItems();
        if (value == null || value.isEmpty() || items == null) {
            view.updateItems(items);
            return;
        }
        List<Countable> result = new ArrayList<>();
        String query = value.toLowerCase(Locale.ROOT);
        for (Countable item : items) {
            if (item != null && String.valueOf(item).toLowerCase(Locale.ROOT).contains(query)) {
                result.add(item);
            }
        }
        view.updateItems(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterSelectedEvent event) {
        if (view != null) {
            view.close();
        }
    }
}
