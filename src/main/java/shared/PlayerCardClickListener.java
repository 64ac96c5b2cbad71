package shared;

import app.core.ItemClickListener;

/**
 * Hears the scanned card of a tapped grid card.
 */
public interface PlayerCardClickListener extends ItemClickListener<Object> {

    void onPlayerCardClick(ScannedCard card);
}
