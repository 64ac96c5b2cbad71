package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A role row of the card creator's stats dialog, with its level toggles.
 */
@Getter
public class CardCreatorRoleItem implements Countable {

    private final PlayerRole role;

    public CardCreatorRoleItem(PlayerRole role) {
        this.role = role;
    }

    @Override
    public int getCount() {
        return R.layout.item_card_creator_role;
    }
}
