/*
 * A title row for the filter list that holds its text, an expandable flag, a new flag and a
 * settable expandPending flag. getCount returns the title row's layout id.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class FilterTitleItem implements Countable {
    private String title;
    private boolean isExpandable;
    private boolean isNew = false;
    /**
     * This is the only field with a setter. Lombok includes it in equals and hashCode, so changing
     * it changes equality.
     */
    @Setter
    private boolean expandPending = false;

    public FilterTitleItem(String title, boolean isExpandable, boolean isNew) {
        this.title = title;
        this.isExpandable = isExpandable;
        this.isNew = isNew;
    }

    /**
     * isNew keeps its default of false here.
     */
    public FilterTitleItem(String title, boolean isExpandable) {
        this.title = title;
        this.isExpandable = isExpandable;
    }

    /**
     * The one-argument form makes the title expandable and not new.
     */
    public FilterTitleItem(String title) {
        this(title, true);
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_title;
    }
}
