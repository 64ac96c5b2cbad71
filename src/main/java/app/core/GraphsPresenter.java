package app.core;

import com.renvevan.FbApplication;

/**
 * Presenter of the player page's graph and stats pages: it keeps the page attached, records
 * which page is on screen, reports page changes, shows the pages' messages and opens the graphs
 * in full screen.
 */
public class GraphsPresenter extends BaseScreen {

    private GraphsView view;

    public void attachView(GraphsView view) {
        this.view = view;
        registerScreen();
    }

    public void attach(GraphsView view) {
        attachView(view);
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    @Override
    public void detach() {
        view = null;
        super.detach();
    }

    /**
     * Marks the shown graph page (312 prices, 573 stats) as the app's current screen.
     */
    public void setCurrentScreen(int screen) {
        FbApplication.getInstance().setCurrentScreen(screen);
    }

    public void onPageChanged(int page) {
        AppServices.register(new TrackUserActionEvent("Player graphs", "Page " + page));
    }

    public void trackTab(int tab) {
        AppServices.register(new TrackUserActionEvent("Player graphs", "Tab " + tab));
    }

    public void showMessage(String message) {
        AppServices.register(new ShowToast24Event(message, 896));
    }

    /**
     * Opens the graphs activity for the player the page belongs to.
     */
    public void openFullScreen() {
        if (view == null || view.getContext() == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(view.getContext(), com.renvevan.mvp.player_graps_activity.PlayerGraphsActivity.class);
        intent.putExtra("key.extra.player.id", view.getPlayerId());
        view.getContext().startActivity(intent);
    }
}
