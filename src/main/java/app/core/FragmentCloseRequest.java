package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks the main window to remove the screen of this fragment class when it is open.
 */
@Getter
@AllArgsConstructor
public class FragmentCloseRequest {
    private Class fragmentClass;
}
