package x;

import app.core.CardStyleEvent;

/**
 * The squad menu's small/full cards switch, with the card style the pitch is to show.
 */
public class SmallFullCardsChangedEvent extends CardStyleEvent {

    public SmallFullCardsChangedEvent(boolean useChemStyle) {
        super(useChemStyle);
    }
}
