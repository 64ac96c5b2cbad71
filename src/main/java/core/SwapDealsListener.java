package core;

import app.core.ItemClickListener;
import app.core.SwapPlayerCard;

/**
 * What a swap deals row reports: the card tapped, the mark menu opened, and the mark picked.
 */
public interface SwapDealsListener extends ItemClickListener<SwapPlayerCard> {

    void onCardClicked(SwapPlayerCard card);

    void onEditOpened(int position);

    void onMarkCompleted(SwapPlayerCard card);

    void onMarkInProgress(SwapPlayerCard card);

    void onMarkNotStarted(SwapPlayerCard card);
}
