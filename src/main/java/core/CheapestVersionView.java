package core;

import app.core.ItemListView4;

/**
 * The card version picker of the cheapest by rating screen: a list that closes when empty.
 */
public interface CheapestVersionView extends ItemListView4 {
}
