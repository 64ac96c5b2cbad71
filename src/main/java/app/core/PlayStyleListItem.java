package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * getCount returns the row's layout resource id, not a count. Equality covers the model and both
 * flags. The play style filter drawer uses it as a row of two play styles (left, right) shown
 * for its mode and search text.
 */
@Getter
@EqualsAndHashCode
public class PlayStyleListItem implements Countable {

    private PlayStyleModel model;
    private boolean lastItem;
    @Setter
    private boolean expanded;
    private int mode;
    private String searchQuery;
    @Setter
    private PlayStyleModel left;
    @Setter
    private PlayStyleModel right;

    public PlayStyleListItem(PlayStyleModel model, boolean lastItem, boolean expanded) {
        this.model = model;
        this.lastItem = lastItem;
        this.expanded = expanded;
    }

    public PlayStyleListItem(int mode, String searchQuery, PlayStyleModel left, PlayStyleModel right) {
        this.mode = mode;
        this.searchQuery = searchQuery;
        this.left = left;
        this.right = right;
    }

    @Override
    public int getCount() {
        return left != null ? R.layout.item_filter_playstyle_2_items : R.layout.item_player_playstyle;
    }

    @Override
    public String toString() {
        return "GenericListItemPlayerPlayStyle(model=" + getModel() + ", isLastItem=" + isLastItem() + ", isExpanded=" + isExpanded() + ")";
    }
}
