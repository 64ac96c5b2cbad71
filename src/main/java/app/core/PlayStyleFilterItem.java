/*
 * Carries a play style filter's title, its option list and the dialog's apply listener as one
 * object. All three are set in the constructor and only read through getters, with no null checks.
 */
package app.core;

import com.renvevan.common.filter_drawers.playstyles.FilterPlayStylesDialog;

import java.util.List;

public class PlayStyleFilterItem {
    private String title;
    private List<FilterParam> options;
    private FilterPlayStylesDialog.ApplyListener selector;

    public PlayStyleFilterItem(String title, List<FilterParam> options, FilterPlayStylesDialog.ApplyListener selector) {
        this.title = title;
        this.options = options;
        this.selector = selector;
    }

    public List<FilterParam> getOptions() {
        return options;
    }

    public FilterPlayStylesDialog.ApplyListener getSelector() {
        return selector;
    }

    public String getTitle() {
        return title;
    }
}
