package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A card event of the generations builder's pitch.
 */
@Getter
@AllArgsConstructor
public class EmptyCardClickedEvent {
    private String cardId;
}
