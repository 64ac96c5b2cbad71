package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the filter entries matching the typed text (cardId); the answer is posted by
 * PlayerDataEventHandler.
 */
@Getter
@AllArgsConstructor
public class CardIdEvent {
    private String cardId;
}
