/*
 * Pitch card presenter for the generations builder that always allows editing but is not
 * interactive. Binding an empty slot opens the player selection screen for that card's positions.
 * Binding a player posts it as selected and then posts the card event.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardPresenter;
import com.renvevan.mvp.generations_builder.select_player.GenerationsSelectPlayerFragment;

public class GenerationsBuilderSelect extends GenerationsPitchCardPresenter {
    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected boolean isInteractive() {
        return false;
    }

    @Override
    protected void bindPlayer(SearchPlayer player, Card card, boolean isDualVersion) {
        if (player == null) {
            // Posts the empty card's id, then navigates to GenerationsSelectPlayerFragment with
            // the builder selection type and the card's positions in the bundle.
            AppServices.register(new CardIdEvent(card.getId()));
            Bundle bundle = new Bundle();
            bundle.putString("SELECTION_TYPE", "SELECTION_BUILDER");
            bundle.putString("SELECTION_POSITIONS", card.getPosition());
            AppServices.register(new NavigationEvent(GenerationsSelectPlayerFragment.class, bundle));
            if (isDualVersion) {
                // For a dual version, a sort by chemistry score and then player rating is posted
                // 400 ms later for the card stored in pitchCard's tag.
                AppServices.registerDelayed(new BuilderSortEvent((Card) pitchCard.getTag(), "Chemistry_Score desc, Player_Rating", 847), 400L);
                bundle.putBoolean("HAS SUGGESTION FILTER", true);
            }
        } else {
            AppServices.register(new PlayerSelectedEvent(player));
            postCardEvent();
        }
    }
}
