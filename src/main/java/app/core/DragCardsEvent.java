package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A card is being dragged over the pitch: the positions it may be dropped on, and the hash of the
 * dragged card, which keeps its own pedestal plain.
 */
@Getter
@AllArgsConstructor
public class DragCardsEvent {
    private List<String> cardIds;
    private int touchedCardPosition;
}
