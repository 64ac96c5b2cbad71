package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A screen of the main window was closed (its fragment class).
 */
@Getter
@AllArgsConstructor
public class NavigateClearTopEvent {
    private Class<? extends BaseFragment> fragmentClass;
}
