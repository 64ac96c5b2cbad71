package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The nation picker of the cheapest by rating screen: lists the nations, narrowed by the typed
 * text, and closes once one is picked.
 */
public class NationPresenter extends BasePresenter {

    private NationView view;

    public void attachView(NationView view) {
        this.view = view;
        super.registerEventBus();
    }

    private List<Countable> toItems(List<CountryFilterModel> nations) {
        List<Countable> items = new ArrayList<>();
        if (nations != null) {
            for (CountryFilterModel nation : nations) {
                items.add(new NationFilterItem(nation));
            }
        }
        return items;
    }

    public void loadItems() {
        if (view != null) view.showItems(toItems(FbApplication.getDataController().getAllClubs()));
    }

    /**
     * An empty text lists every nation again.
     */
    public void filter(String text) {
        if (view == null) return;
        if (text == null || text.isEmpty()) {
            loadItems();
        } else {
            view.showItems(toItems(FbApplication.getDataController().getClubs(text)));
        }
    }

    public void onDialogDismissed() {
        unregisterScreen();
        view = null;
    }

    public void onCancelClicked() {
        if (view != null) view.closeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        onCancelClicked();
    }
}
