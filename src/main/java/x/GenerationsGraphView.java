package x;

/**
 * The rating graph page of a player's generations, as GenerationsGraphPresenter sees it.
 */
public interface GenerationsGraphView {

    boolean shouldShowToolbar();
}
