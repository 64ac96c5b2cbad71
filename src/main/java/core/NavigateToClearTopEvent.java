package core;

import app.core.BaseFragment;
import app.core.NavigateClearTopEvent;

/**
 * Opens the screen of this class, closing the screens above it; handled as a
 * NavigateClearTopEvent.
 */
public class NavigateToClearTopEvent extends NavigateClearTopEvent {

    public NavigateToClearTopEvent(Class<? extends BaseFragment> fragmentClass) {
        super(fragmentClass);
    }
}
