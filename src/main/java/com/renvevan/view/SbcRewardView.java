/*
 * Shows one reward: an icon loaded from a URL, a title and a subtitle, and for player rewards a
 * card that opens the player when its cover is tapped. The constructor inflates the reward layout
 * into this view and binds the annotated fields, and every method below relies on those fields
 * being set. showReward and showPlayerReward both reveal the icon and set the texts, and the
 * player variant first tries to show the card.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.ViewUtils3;

public class SbcRewardView extends RelativeLayout {
    @Bind(R.id.sbc_reward_card_view)
    GenerationsPitchCardView cardView;
    @Bind(R.id.sbc_reward_icon_image_view)
    ImageView iconImageView;
    @Bind(R.id.sbc_reward_title_text_view)
    TextView titleTextView;
    @Bind(R.id.sbc_set_reward_subtitle_text_view)
    TextView subTitleTextView;
    @BindColor(R.color.black)
    int blackColor;
    @Bind(R.id.view_card_cover)
    View viewCardCover;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;

    public SbcRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attach set to true returns this view as the root, so the binder looks up
        // the ids among this view's children.
        ButterKnife.bind(mInflater.inflate(R.layout.component_sbc_reward, this, true));
    }

    private void setTexts(String title, String subTitle) {
        titleTextView.setText(title);
        subTitleTextView.setText(subTitle);
    }

    private void showCard(SearchPlayer player) {
        // The card is only shown when the player, its rare type and its rating are all present;
        // otherwise layoutCard keeps whatever visibility it had before.
        if (player != null && player.getRareType() != null && player.getRating() != null) {
            layoutCard.setVisibility(VISIBLE);
            ViewUtils3.bindCard(cardView, player);
        }
    }

    public void showReward(String imageUrl, String title, String subTitle) {
        iconImageView.setVisibility(VISIBLE);
        ViewUtils3.loadImage(imageUrl, iconImageView);
        setTexts(title, subTitle);
    }

    public void showPlayerReward(final SearchPlayer player, String imageUrl, String title, String subTitle) {
        showCard(player);
        // The listener reads player.getId() only when the cover is tapped, and it is set even when
        // the card was not shown.
        viewCardCover.setOnClickListener(view -> FbApplication.getInstance().getDataStore().openPlayer(player.getId()));
        iconImageView.setVisibility(VISIBLE);
        ViewUtils3.loadImage(imageUrl, iconImageView);
        setTexts(title, subTitle);
    }

    public void setTextSize(int textSize) {
        // Sizes are taken as scaled pixels, so a value of 12 shows as 12sp and follows the user's
        // font scale.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        subTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
