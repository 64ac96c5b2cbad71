package app.core;

import com.renvevan.model.not_obfuscated.PlayStyleModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks to show the details of a play style.
 */
@Getter
@AllArgsConstructor
public class PlayStyleEvent {
    private PlayStyleModel playStyle;
}
