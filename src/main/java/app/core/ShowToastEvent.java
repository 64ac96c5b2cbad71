package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * A short message shown as a toast; type tells its kind (896 a success, 562 an error).
 */
@Getter
@AllArgsConstructor
public class ShowToastEvent {
    private String message;
    private int type;
}
