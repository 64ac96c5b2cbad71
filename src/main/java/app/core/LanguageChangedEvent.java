package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The language code the user picked; the main window asks to confirm before the app restarts in
 * it.
 */
@Getter
@AllArgsConstructor
public class LanguageChangedEvent {
    private String language;
}
