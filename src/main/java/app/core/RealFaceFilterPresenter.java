package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.real_face.FilterRealFaceViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the real face filter row showing the choice in force: the one among the applied filters,
 * then each new pick.
 */
public class RealFaceFilterPresenter extends BasePresenter {

    private FilterRealFaceViewHolder view;

    public void attach(FilterRealFaceViewHolder view) {
        this.view = view;
        super.registerEventBus();
    }

    /**
     * Shows the choice among the applied filters, or none.
     */
    public void refresh() {
        if (view == null) return;
        String choice = null;
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            for (Object filter : applied.getFilters()) {
                if (filter instanceof FilterRealFaceEvent) {
                    choice = ((FilterRealFaceEvent) filter).getRealFace();
                }
            }
        }
        view.setSelection(choice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(FilterRealFaceEvent event) {
        if (view != null) view.setSelection(event.getRealFace());
    }
}
