package x;

/**
 * The two-tab consumables screen, as it themes itself.
 */
public interface ConsumablesTabsView {

    String getScreenTitle();

    void applyThemeColors();

    boolean isAppBarEnabled();
}
