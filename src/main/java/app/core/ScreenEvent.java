package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Posted when a screen or dialog is shown, with the fixed name it is tracked under.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class ScreenEvent {
    private String screenName;
}
