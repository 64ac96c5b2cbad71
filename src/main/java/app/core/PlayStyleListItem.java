package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * getCount returns the row's layout resource id, not a count. Equality covers the model and both
 * flags.
 */
@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class PlayStyleListItem implements Countable {

    private PlayStyleModel model;
    private boolean lastItem;
    @Setter
    private boolean expanded;

    @Override
    public int getCount() {
        return R.layout.item_player_playstyle;
    }

    @Override
    public String toString() {
        return "GenericListItemPlayerPlayStyle(model=" + getModel() + ", isLastItem=" + isLastItem() + ", isExpanded=" + isExpanded() + ")";
    }
}
