package app.core;

import java.util.List;

/**
 * The similar players screen as SimilarPresenter drives it.
 */
public interface SimilarView {

    void showPlayer(PlayerInformationData player);

    void showSimilarPlayers(List<Countable> items);

    boolean isActive();

    void updateVisibility();
}
