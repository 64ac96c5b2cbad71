package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the main window to close the open screen of this fragment class.
 */
@Getter
@AllArgsConstructor
public class CloseFragmentEvent {
    private Class<?> fragmentClass;
}
