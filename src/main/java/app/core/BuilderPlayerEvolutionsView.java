package app.core;

import java.util.List;

/**
 * The builder's evolutions screen of one squad player, as BuilderPlayerEvolutionsPresenter drives
 * it.
 */
public interface BuilderPlayerEvolutionsView {

    /** The squad slot the player stands in. */
    String getPosition();

    String getPlayerId();

    void setPlayers(List<? extends Countable> items);

    void goBack();
}
