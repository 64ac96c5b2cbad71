package app.core;

import com.renvevan.common.filter_drawers.misc.FilterMiscDialog;

import java.util.List;

/**
 * Opens the miscellaneous filters dialog for a version (its search key); the type flag hides the
 * accelerate switch in evolution mode.
 */
public class FilterMiscEvent {
    private final String title;
    private final boolean type;
    private final List<FilterParam> selected;
    private final FilterMiscDialog.ApplyListener listener;

    public FilterMiscEvent(String title, boolean type, List<FilterParam> selected, FilterMiscDialog.ApplyListener listener) {
        this.title = title;
        this.type = type;
        this.selected = selected;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public boolean getType() {
        return type;
    }

    public List<FilterParam> getSelected() {
        return selected;
    }

    public FilterMiscDialog.ApplyListener getListener() {
        return listener;
    }
}
