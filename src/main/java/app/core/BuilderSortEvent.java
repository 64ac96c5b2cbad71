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
}
