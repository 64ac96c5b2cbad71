package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted when the action button of a toast is tapped; code tells which toast it was.
 */
@Getter
@AllArgsConstructor
public class ToastActionEvent {
    private int code;
}
