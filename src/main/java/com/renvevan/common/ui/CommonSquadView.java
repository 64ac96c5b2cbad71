/*
 * Lays out a squad as player cards placed on a ConstraintLayout. setSquad skips a squad whose id
 * matches the one already shown. Otherwise it records the id, releases and removes the old cards,
 * and builds one PlayerPitchCardLayout per card in the squad's formation. squadId is the only
 * state kept between calls, and clear resets it so the next setSquad always rebuilds.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;

import java.util.List;

/**
 * A view for displaying a squad of player cards
 */

public class CommonSquadView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_squad)
    ConstraintLayout layoutSquad;

    /**
     * Id of the squad on screen; null before any setSquad call, after clear, or when the squad had
     * no id.
     */
    private String squadId = null;

    public CommonSquadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
        parseAttributes(context, attrs);
    }

    /**
     * Calls release on each PlayerPitchCardLayout child first, then removes every child and
     * requests a redraw.
     */
    private void clearCards() {
        if (layoutSquad == null)
            return;

        for (int i = 0; i < layoutSquad.getChildCount(); i++) {
            View child = layoutSquad.getChildAt(i);
            if (layoutSquad.getChildAt(i) instanceof PlayerPitchCardLayout)
                ((PlayerPitchCardLayout) child).release();
        }
        layoutSquad.removeAllViews();
        layoutSquad.removeAllViewsInLayout();
        layoutSquad.invalidate();
    }

    private void inflateViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_squad_view, this, true);
        ButterKnife.bind(this, this);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {

    }

    public void clear() {
        squadId = null;
        clearCards();
    }


    /**
     * Adds nothing when the container, the squad, its formation or its card list is null.
     */
    protected void addCards(Squad squad) {
        if (layoutSquad == null || squad == null || squad.getFormation() == null)
            return;
        List<Card> cardsList = squad.getFormation().getCards();
        if (cardsList == null)
            return;

        // One presenter is shared by all cards. Its overrides return false for empty selection and
        // filter sort and do nothing when a player selection would open, so these cards are not
        // set up for choosing players.
        BasePlayerCardPresenter basePlayerCardPresenter = new BasePlayerCardPresenter() {
            @Override
            protected void openPlayerSelection(SearchPlayer player, Card card, boolean isSub) {

            }

            @Override
            protected boolean allowsEmptySelection() {
                return false;
            }

            @Override
            protected boolean usesFilterSort() {
                return false;
            }
        };

        for (Card card : cardsList) {
            // Each card gets a fresh unique view id.
            int id = View.generateViewId();
            // The card is sized from the container's current width and height, which are both 0
            // before the container's first layout pass.
            PlayerPitchCardLayout rateCardLayout = new PlayerPitchCardLayout(layoutSquad.getContext(), layoutSquad, card, layoutSquad.getWidth(), layoutSquad.getHeight(), basePlayerCardPresenter);
            rateCardLayout.setSimpleView(true);
            rateCardLayout.setId(id);
            // The player is looked up in the squad's map by card id; a card without an entry gets
            // null.
            rateCardLayout.setPlayer(squad.getPlayerToCardsMap().get(card.getId()));
            // The card is added to the container before layoutCard positions it within that
            // container.
            layoutSquad.addView(rateCardLayout);
            rateCardLayout.layoutCard(card, layoutSquad, null);
        }
    }

    /**
     * A null squad leaves the current cards as they are. A squad whose id equals squadId is
     * skipped, so a changed squad with the same id does not refresh the cards. If the squad's id
     * is null, squadId becomes null and the next call rebuilds.
     */
    public void setSquad(Squad squad) {
        if (squad == null || squadId != null && squadId.equals(squad.getId()))
            return;

        squadId = squad.getId();
        clearCards();
        addCards(squad);
    }
}
