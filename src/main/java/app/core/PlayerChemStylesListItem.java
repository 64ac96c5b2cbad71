/*
 * List item for a player's chem styles row with a settable expanded flag; getCount returns the row
 * layout id, and Lombok generates getters, equals, hashCode and the isExpanded setter.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@EqualsAndHashCode
public class PlayerChemStylesListItem implements Countable {

    private PlayerChemData playerInfo;
    @Setter
    private boolean isExpanded;

    @Override
    public int getCount() {
        return R.layout.item_player_chem_styles;
    }

    @Override
    public String toString() {
        return "GenericListItemPlayerChemStyles(playerInfo=" + getPlayerInfo() + ", isExpanded=" + isExpanded() + ")";
    }
}
