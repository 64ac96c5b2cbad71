package app.core;

/**
 * A row of the top movers list, drawn as a market index player row.
 */
public class TopMoverItem extends IndexPlayerListItem {

    public TopMoverItem(ImageSource2 player) {
        super(player);
    }
}
