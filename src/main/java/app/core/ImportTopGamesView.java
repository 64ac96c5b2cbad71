package app.core;

import java.util.List;

/**
 * The import hub's top games list.
 */
public interface ImportTopGamesView {

    void showPlayers(List<ImportTopGamesItem> players);
}
