package app.core;

/**
 * Opens the screen of this class; the main window handles it as a NavigateEvent.
 */
public class NavigateToEvent extends NavigateEvent {

    public NavigateToEvent(Class<? extends BaseFragment> fragmentClass) {
        super(fragmentClass);
    }
}
