package core;

import android.view.View;

import com.renvevan.model.not_obfuscated.Squad;

import com.renvevan.mvp.card_connections.CardConnectionsView;

/**
 * A screen that shows one saved squad on a pitch, read only: the pitch the cards go on and the
 * view drawing their links.
 */
public interface SquadView {

    /** The pitch layout (a ConstraintLayout) the squad's cards are placed on. */
    View getPitchView();

    CardConnectionsView getCardConnectionsView();

    /** The squad was loaded; a screen may show its name. */
    default void showSquadName(Squad squad) {
    }

    default String getSubtitle() {
        return null;
    }

    /** The shown squad was picked. */
    default void onSquadSelected(Squad squad) {
    }

    default boolean isReadOnly() {
        return true;
    }
}
