package app.core;

import java.util.List;

/**
 * The card creator's player picture dialog: the players whose picture can go on the card.
 */
public interface CardCreatorPlayerView {

    void setPlayers(List<Countable> players);
}
