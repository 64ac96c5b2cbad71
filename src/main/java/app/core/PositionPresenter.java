package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The position picker of the cheapest by rating screen: lists the positions of the current
 * version and closes once one is picked.
 */
public class PositionPresenter extends BasePresenter {

    private NationView view;

    public void attachView(NationView view) {
        this.view = view;
        super.registerEventBus();
        List<Countable> items = new ArrayList<>();
        for (String position : ResourceLoader2.getInstance(FbApplication.getInstance()).getLocalizedPositionNames(RenvevanUrls.getVersion())) {
            items.add(new GenericListItemFilterPosition(position));
        }
        view.showItems(items);
    }

    public void onDialogDismissed() {
        unregisterScreen();
        view = null;
    }

    public void onCancelClicked() {
        if (view != null) view.closeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionFilterEvent event) {
        onCancelClicked();
    }
}
