package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Sticky: a message shown in a popup once the dialog handler is registered.
 */
@Getter
@AllArgsConstructor
public class StickyMessageEvent {
    private String message;
}
