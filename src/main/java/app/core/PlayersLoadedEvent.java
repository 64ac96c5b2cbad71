package app.core;

import java.util.List;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * A page of players loaded for a list: the players, the page and the page count.
 */
@Getter
@AllArgsConstructor
public class PlayersLoadedEvent {
    private List players;
    private int page;
    private int pages;
}
