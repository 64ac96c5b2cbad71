package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An emoji picked from the emoji grid, by its code (":smile:").
 */
@Getter
@AllArgsConstructor
public class ResultLoadedEvent {
    private String code;
}
