/*
 * Custom RelativeLayout that shows a player card together with a strip of extra details: price,
 * attack and defence work rates, skills and weak foot. The constructor inflates the layout and
 * binds the child fields. setPlayer stores the player and listener, wires click and long-click on
 * the whole view, and calls loadPlayer. loadPlayer renders the card into its container through a
 * render callback, then styles the detail strip. The strip's text colour and background come from
 * the CardItem matched to the player's rare type and rating, and its visibility follows the
 * player's own flag.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.CardItem;
import app.core.PriceFormatter;
import app.core.ViewUtils3;

public class PlayerCardWithAdditionalInfoView extends RelativeLayout {

    @Bind(R.id.home_tab_player_view)
    GenerationsPitchCardView playerView;
    @Bind(R.id.layout_additional_info)
    ViewGroup layoutAdditionalInfo;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_work_rates)
    TextView textWorkRates;
    @Bind(R.id.text_skills)
    TextView textSkills;
    @Bind(R.id.text_weak_foot)
    TextView textWeakFoot;
    @Bind(R.id.text_skills_title)
    TextView textSkillsTitle;
    @Bind(R.id.text_foot_title)
    TextView textFootTitle;
    @Bind(R.id.image_skills)
    ImageView imageSkills;
    @Bind(R.id.image_weak_foot)
    ImageView imageWeakFoot;
    @Bind(R.id.layout_card_container)
    ViewGroup layoutCardContainer;

    private SearchPlayer player;

    /**
     * Read at click time rather than captured by the lambdas, so events reach the listener from
     * the latest setPlayer call. A null listener means clicks are swallowed.
     */
    private PlayerCardListener listener;

    /**
     * Callbacks receive the player that was captured when setPlayer last wired the click handlers.
     */
    public interface PlayerCardListener {
        void onPlayerClick(SearchPlayer player);

        void onPlayerLongClick(SearchPlayer player);
    }

    /**
     * Only the AttributeSet constructor is defined, so the view has to be created with attributes,
     * as layout inflation does.
     */
    public PlayerCardWithAdditionalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated tree as this view's children. ButterKnife.bind must
        // come after this, because the fields are looked up in that tree.
        LayoutInflater.from(context).inflate(R.layout.view_player_card_with_additional_info, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * The lambdas capture the player argument, not the field. Each call therefore replaces both
     * listeners with ones tied to the new player.
     */
    private void bindClickListeners(SearchPlayer player) {
        if (getContext() == null) {
            return;
        }
        setOnClickListener(v -> notifyClick(player, v));
        setOnLongClickListener(v -> notifyLongClick(player, v));
    }

    private void notifyClick(SearchPlayer player, View view) {
        if (listener != null) {
            listener.onPlayerClick(player);
        }
    }

    /**
     * Returning true consumes the long press even when no listener is set, so a plain click does
     * not also fire after it.
     */
    private boolean notifyLongClick(SearchPlayer player, View view) {
        if (listener != null) {
            listener.onPlayerLongClick(player);
        }
        return true;
    }

    /**
     * Leaves the strip as it was (previous text, colours and visibility) when the player, its rare
     * type or its rating is missing, when either is not an integer string, or when no CardItem
     * matches. For example, rare type "3" and rating "85" look up getCardItem(3, 85).
     */
    private void bindAdditionalInfo(SearchPlayer player) {
        if (player == null || player.getRareType() == null || player.getRating() == null) {
            return;
        }
        CardItem cardItem;
        try {
            cardItem = FbApplication.getDataController().getCardItem(Integer.parseInt(player.getRareType()), Integer.parseInt(player.getRating()));
            if (cardItem == null) {
                return;
            }
        } catch (NumberFormatException e) {
            return;
        }
        // Missing work rates become empty strings, so a player with only an attack rate of "High"
        // shows "High/".
        String atWR = player.getAttWr() != null ? player.getAttWr() : "";
        String dfWR = player.getDefWr() != null ? player.getDefWr() : "";
        String skills = player.getSkillsHome() != null ? player.getSkillsHome() : "";
        String weakFoot = player.getWeakFootHome() != null ? player.getWeakFootHome() : "";

        textWorkRates.setText(atWR + "/" + dfWR);
        textSkills.setText(skills);
        textWeakFoot.setText(weakFoot);
        textPrice.setText(PriceFormatter.formatPrice(player));
        // Color.parseColor throws IllegalArgumentException before any setter runs, so an
        // unparseable colour leaves every detail view with its previous colour.
        if (cardItem.getStyle() != null && cardItem.getStyle().getTextColor() != null) {
            try {
                int textColor = Color.parseColor(cardItem.getStyle().getTextColor());
                textWorkRates.setTextColor(textColor);
                textSkills.setTextColor(textColor);
                ViewUtils3.setImageTint(imageSkills, textColor);
                textWeakFoot.setTextColor(textColor);
                ViewUtils3.setImageTint(imageWeakFoot, textColor);
                textPrice.setTextColor(textColor);
                textSkillsTitle.setTextColor(textColor);
                textFootTitle.setTextColor(textColor);
            } catch (IllegalArgumentException ignored) {
                // ignored
            }
        }

        if (cardItem.getStyle() != null && cardItem.getStyle().getBackground() != null) {
            layoutAdditionalInfo.setBackgroundDrawable(cardItem.getStyle().getBackground());
        } else {
            // Fallback background fades vertically. The six stops are spread evenly, with
            // transparent at the top and bottom and four home_additional_bg stops between them, so
            // the solid colour covers the middle three fifths of the height.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            FbApplication.getDataController().getColorById(R.color.transparent),
                            FbApplication.getDataController().getColorById(R.color.home_additional_bg),
                            FbApplication.getDataController().getColorById(R.color.home_additional_bg),
                            FbApplication.getDataController().getColorById(R.color.home_additional_bg),
                            FbApplication.getDataController().getColorById(R.color.home_additional_bg),
                            FbApplication.getDataController().getColorById(R.color.transparent),
                    }
            );
            layoutAdditionalInfo.setBackgroundDrawable(drawable);
        }
        // Visibility is set on every successful bind, so a reused view follows the current
        // player's flag rather than the previous one's.
        if (!player.isShowHomeAdditionalInfo()) {
            layoutAdditionalInfo.setVisibility(GONE);
        } else {
            layoutAdditionalInfo.setVisibility(VISIBLE);
        }
    }

    public void setPlayer(SearchPlayer player, PlayerCardListener listener) {
        this.player = player;
        this.listener = listener;
        bindClickListeners(player);
        loadPlayer(player);
    }

    /**
     * A null player is ignored and the old card stays. playerView is bound and made visible only
     * inside onRendered, so its timing relative to bindAdditionalInfo depends on when renderCard
     * invokes the callback.
     */
    public void loadPlayer(SearchPlayer player) {
        if (player == null) {
            return;
        }
        ViewUtils3.renderCard(layoutCardContainer, player, false, 1.0F, new ViewUtils3.RenderCallback() {
            @Override
            public void onRendered() {
                ViewUtils3.bindPlayer(playerView, player);
                ViewUtils3.bindPlayerInfo(playerView, player, true, false);
                playerView.setVisibility(VISIBLE);
            }
        });
        bindAdditionalInfo(player);
    }

    /**
     * Forwards only to the pitch card view. It does not touch layoutAdditionalInfo, whose
     * visibility bindAdditionalInfo sets from the player.
     */
    public void setShowAdditionalInfo(boolean toShow) {
        playerView.setShowAdditionalInfo(toShow);
    }
}
