/*
 * Pairs a SearchPlayer with a selection flag for one list row. getCount returns the layout
 * resource for a card-creator player row, not a count, and the list can use it to choose the row
 * view.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GenericListCardCreatorPlayerItem implements Countable {
    private SearchPlayer searchPlayer;
    @Setter
    private boolean isSelected;

    public GenericListCardCreatorPlayerItem(SearchPlayer searchPlayer, boolean isSelected) {
        this.searchPlayer = searchPlayer;
        this.isSelected = isSelected;
    }

    @Override
    public int getCount() {
        return R.layout.item_card_creator_player;
    }
}
