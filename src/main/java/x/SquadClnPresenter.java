package x;

/**
 * Presenter of the clubs, leagues and nations popup: the popup closes on save and on cancel; the
 * picked counts have no receiver in this version.
 */
public class SquadClnPresenter {

    private SquadClnView view;

    public void bindView(SquadClnView view) {
        this.view = view;
    }

    public void onDestroy() {
        view = null;
    }

    public void cancel() {
        if (view != null) {
            view.close();
        }
    }

    public void save(int clubs, int leagues, int nations) {
        cancel();
    }
}
