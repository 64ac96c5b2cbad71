package app.core;

import com.renvevan.model.not_obfuscated.Card;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks the builder to list players for a card, in this sort order.
 */
@Getter
@AllArgsConstructor
public class BuilderSortEvent {
    private Card card;
    private String sort;
    private int type;

    /** The order, as the pitch's swap suggestions read it. */
    public String getOrder() {
        return sort;
    }

    /** The builder's layout mode (847 or 822), as the pitch reads it. */
    public int getBuilderScreenType() {
        return type;
    }
}
