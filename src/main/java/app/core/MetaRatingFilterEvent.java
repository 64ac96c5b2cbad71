/*
 * Carries a meta rating filter's title, its option list and the dialog's apply listener together
 * as one object. All three are set once in the constructor and only read back through getters,
 * with no null checks.
 */
package app.core;

import com.renvevan.common.filter_drawers.meta_rating.FilterMetaRatingDialog;

import java.util.List;

public class MetaRatingFilterEvent {
    private String title;
    private List<FilterParam> options;
    private FilterMetaRatingDialog.OnApplyListener selector;

    public MetaRatingFilterEvent(String title, List<FilterParam> options, FilterMetaRatingDialog.OnApplyListener selector) {
        this.title = title;
        this.options = options;
        this.selector = selector;
    }

    public List<FilterParam> getOptions() {
        return options;
    }

    public FilterMetaRatingDialog.OnApplyListener getSelector() {
        return selector;
    }

    public String getTitle() {
        return title;
    }
}
