/*
 * One page of search results: the player list and its page number, exposed through Lombok getters.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import lombok.Getter;

@Getter
public class SearchPlayersPage {
    private final List<SearchPlayer> players;
    private int page;

    public SearchPlayersPage(List<SearchPlayer> players, int page) {
        this.players = players;
        this.page = page;
    }
}
