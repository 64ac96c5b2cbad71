package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a top players list from the user import: the rows whose index is the view's type, in the
 * order the import gives them. A stored import is shown at once on attach.
 */
public class ImportTopPresenter extends BaseScreen {

    private ImportTopView view;

    public void attachView(ImportTopView view) {
        this.view = view;
        super.registerEventBus();
        UserImportReturnedEvent event = AppServices.getComponent(UserImportReturnedEvent.class);
        if (event != null) {
            showPlayers(event);
        }
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    private void showPlayers(UserImportReturnedEvent event) {
        if (view == null || event.getResponse() == null || event.getResponse().getTop() == null) {
            return;
        }
        List<ImportTopPlayerListItem> items = new ArrayList<>();
        for (PlayerSearchData player : event.getResponse().getTop()) {
            if (player.getIndex() == view.getType()) {
                items.add(new ImportTopPlayerListItem(player));
            }
        }
        view.showPlayers(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportReturnedEvent event) {
        showPlayers(event);
    }
}
