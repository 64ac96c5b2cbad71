package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A screen of the main window was opened (its fragment class).
 */
@Getter
@AllArgsConstructor
public class NavigateEvent {
    private Class<? extends BaseFragment> fragmentClass;
}
