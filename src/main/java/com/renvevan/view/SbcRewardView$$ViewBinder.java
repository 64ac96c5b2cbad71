/*
 * Fills SbcRewardView's fields for ButterKnife. bind finds each required view by id in the source
 * and casts the typed ones, then reads the black color from the source context's resources. unbind
 * sets every view field back to null but keeps the color value, so bind can be called again on the
 * same target.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class SbcRewardView$$ViewBinder<T extends SbcRewardView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with the quoted field name when its id is absent, and
        // castView does the same when the view has the wrong type, so a layout missing any of
        // these ids cannot be bound.
        target.cardView = finder.castView(finder.<View>findRequiredView(source,
                R.id.sbc_reward_card_view, "field 'cardView'"),
                R.id.sbc_reward_card_view, "field 'cardView'");
        target.iconImageView = finder.castView(finder.<View>findRequiredView(source,
                R.id.sbc_reward_icon_image_view, "field 'iconImageView'"),
                R.id.sbc_reward_icon_image_view, "field 'iconImageView'");
        target.titleTextView = finder.castView(finder.<View>findRequiredView(source,
                R.id.sbc_reward_title_text_view, "field 'titleTextView'"),
                R.id.sbc_reward_title_text_view, "field 'titleTextView'");
        target.subTitleTextView = finder.castView(finder.<View>findRequiredView(source,
                R.id.sbc_set_reward_subtitle_text_view, "field 'subTitleTextView'"),
                R.id.sbc_set_reward_subtitle_text_view, "field 'subTitleTextView'");
        // viewCardCover is a plain View field, so no cast is needed.
        target.viewCardCover = finder.findRequiredView(source, R.id.view_card_cover, "field 'viewCardCover'");
        target.layoutCard = finder.castView(finder.<View>findRequiredView(source,
                R.id.layout_card, "field 'layoutCard'"),
                R.id.layout_card, "field 'layoutCard'");
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.blackColor = res.getColor(R.color.black);
    }

    /**
     * blackColor is a primitive, so only the six view references are cleared.
     */
    @Override
    public void unbind(T target) {
        target.cardView = null;
        target.iconImageView = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
        target.viewCardCover = null;
        target.layoutCard = null;
    }
}
