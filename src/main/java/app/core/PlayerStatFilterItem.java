/*
 * List item wrapping a stat filter model and a highlight flag, with Lombok getters, equals and
 * hashCode over both.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class PlayerStatFilterItem implements Countable {
    private FilterStatModel model;
    private boolean isHighlighted;

    @Override
    public int getCount() {
        // Only Boolean.TRUE selects the title layout; a null or false isTitle gives the normal
        // stat row.
        if (Boolean.TRUE.equals(model.getIsTitle())) {
            return R.layout.item_players_list_filter_stat_title;
        } else {
            return R.layout.item_players_list_filter_stat;
        }
    }

    @Override
    public String toString() {
        return "GenericListItemPlayersListFilterStat(model=" + getModel() + ", isHighlighted=" + isHighlighted() + ")";
    }
}
