package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * A message for the user as a string resource or text; type tells its kind (268 an error).
 */
@Getter
@AllArgsConstructor
public class ShowMessageEvent {
    private int messageRes;
    private String message;
    private int type;

    public ShowMessageEvent(int messageRes, int type) {
        this(messageRes, null, type);
    }

    public ShowMessageEvent(String message, int type) {
        this(0, message, type);
    }
}
