/*
 * A RelativeLayout that inflates a reward layout into itself and shows either an icon reward or a
 * player-card reward, each with a one-line subtitle. Callers use setReward or setPlayerReward
 * after construction. Both write into views that ButterKnife fills in the constructor, so neither
 * can run before it finishes.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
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

import java.util.Locale;

import app.core.ViewUtils3;
import app.core.Reward;

public class SbcRewardViewFc24 extends RelativeLayout {

    @Bind(R.id.sbc_reward_card_view) GenerationsPitchCardView cardView;
    @Bind(R.id.sbc_reward_icon_image_view) ImageView iconImageView;
    @Bind(R.id.sbc_reward_title_text_view) TextView titleTextView;
    @Bind(R.id.sbc_set_reward_subtitle_text_view) TextView subTitleTextView;
    @Bind(R.id.view_card_cover) View viewCardCover;
    @Bind(R.id.layout_card) ViewGroup layoutCard;
    @Bind(R.id.layout_text_block) ViewGroup layoutTextBlock;

    @BindColor(R.color.black) int blackColor;

    public SbcRewardViewFc24(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot set to true, inflate returns this view itself, so the bind below fills
        // the fields of this instance.
        View layout = inflater.inflate(R.layout.component_sbc_reward_fc_24, this, true);
        ButterKnife.bind(layout);
    }

    private void setSubtitle(String subtitlePrefix, String subtitleSuffix) {
        // Prefix and suffix are joined with one space, so "A" and "B" give "A B"; a null part
        // prints as "null".
        subTitleTextView.setText(String.format(Locale.ENGLISH, "%s %s", subtitlePrefix, subtitleSuffix));
    }

    private void showPlayerCard(SearchPlayer item) {
        // Without an item, a rare type or a rating, the card is not bound and layoutCard keeps
        // whatever visibility it already had.
        if (item == null || item.getRareType() == null || item.getRating() == null) {
            return;
        }
        layoutCard.setVisibility(VISIBLE);
        ViewUtils3.bindPlayerCard(cardView, item);
    }

    public void setReward(String iconUrl, String subTitlePrefix, String subTitleSuffix) {
        if (iconUrl != null) {
            iconImageView.setVisibility(VISIBLE);
            ViewUtils3.loadImage(iconUrl, iconImageView);
        } else {
            iconImageView.setVisibility(GONE);
        }
        // The text block is hidden for a null or empty suffix, yet the subtitle text is still set
        // below.
        if (subTitleSuffix == null || subTitleSuffix.length() == 0) {
            layoutTextBlock.setVisibility(GONE);
        } else {
            layoutTextBlock.setVisibility(VISIBLE);
        }
        setSubtitle(subTitlePrefix, subTitleSuffix);
    }

    public void setPlayerReward(SearchPlayer item, String whName, String subTitlePrefix, String subTitleSuffix, ViewUtils3.ItemSelectListener onPlayerClickedListener) {
        showPlayerCard(item);
        // The icon is always hidden here, and the text block's visibility is left as it was.
        iconImageView.setVisibility(GONE);
        // Each call replaces the cover's click listener, which captures this call's item and
        // listener.
        viewCardCover.setOnClickListener(v -> {
            // The player is opened only when an item was given, because its id is read when the
            // cover is tapped. The listener always receives null.
            if (item != null) {
                FbApplication.getInstance().getDataStore().openPlayer(item.getId());
            }
            if (onPlayerClickedListener != null) {
                onPlayerClickedListener.onItemSelected(null);
            }
        });
        setSubtitle(subTitlePrefix, subTitleSuffix);
    }
}
