package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A card type row of the my-club card type filter, selectable.
 */
@Getter
public class CardTypeItem implements Countable {

    private String id;

    private String name;

    @Setter
    private boolean selected;

    @Override
    public int getCount() {
        return R.layout.item_filter_my_club_card_type;
    }

    public CardTypeItem(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
