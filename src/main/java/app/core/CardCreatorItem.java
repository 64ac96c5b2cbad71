/*
 * Wraps one saved CardCreatorEntry as a row of the history list.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A card of the card creator's history.
 */
@Getter
public class CardCreatorItem implements Countable {

    private CardCreatorEntry entry;

    /**
     * Answers with the row's layout resource, not with a number of items.
     */
    @Override
    public int getCount() {
        return R.layout.item_card_creator_data;
    }

    public CardCreatorItem(CardCreatorEntry entry) {
        this.entry = entry;
    }
}
