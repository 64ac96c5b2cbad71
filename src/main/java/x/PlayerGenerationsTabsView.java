package x;

/**
 * The tabs screen of a player's generations, as PlayerGenerationsTabsPresenter sees it.
 */
public interface PlayerGenerationsTabsView {

    boolean shouldShowToolbar();
}
