package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for a message dialog with a single OK button.
 */
@Getter
@AllArgsConstructor
public class OkMessageEvent {
    private String title;
    private String message;
}
