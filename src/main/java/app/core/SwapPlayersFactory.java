package app.core;

import core.SwapDealsListener;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The click listener of the swap deals list: each tap of a row goes on the bus as one of the events
 * below, for the tab's presenter.
 */
public class SwapPlayersFactory implements SwapDealsListener {

    @Override
    public void onItemClick(SwapPlayerCard item) {
        onCardClicked(item);
    }

    @Override
    public void onCardClicked(SwapPlayerCard card) {
        AppServices.register(new CardEvent(card));
    }

    @Override
    public void onEditOpened(int position) {
        AppServices.register(new EditEvent(position));
    }

    @Override
    public void onMarkCompleted(SwapPlayerCard card) {
        AppServices.register(new MarkEvent(card, "2"));
    }

    @Override
    public void onMarkInProgress(SwapPlayerCard card) {
        AppServices.register(new MarkEvent(card, "1"));
    }

    @Override
    public void onMarkNotStarted(SwapPlayerCard card) {
        AppServices.register(new MarkEvent(card, "0"));
    }

    @Getter
    @AllArgsConstructor
    public static class CardEvent {
        private final SwapPlayerCard card;
    }

    @Getter
    @AllArgsConstructor
    public static class EditEvent {
        private final int position;
    }

    /**
     * A mark: "1" in progress, "2" completed, "0" not started.
     */
    @Getter
    @AllArgsConstructor
    public static class MarkEvent {
        private final SwapPlayerCard card;
        private final String status;
    }
}
