package core;

import app.core.ItemClickListener;
import app.core.PlayerCard3;

/**
 * What a swap deals row reports: the card tapped, the mark menu opened, and the mark picked.
 */
public interface SwapDealsListener extends ItemClickListener<PlayerCard3> {

    void onCardClicked(PlayerCard3 card);

    void onEditOpened(int position);

    void onMarkCompleted(PlayerCard3 card);

    void onMarkInProgress(PlayerCard3 card);

    void onMarkNotStarted(PlayerCard3 card);
}
