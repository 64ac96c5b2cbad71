package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A player row of the imported club's top games list: games, goals and goal ratio.
 */
@Getter
public class ImportTopGamesItem implements Countable {

    private final PlayerSearchResult playerResult;

    public ImportTopGamesItem(PlayerSearchResult playerResult) {
        this.playerResult = playerResult;
    }

    @Override
    public int getCount() {
        return R.layout.item_import_top_games_player;
    }
}
