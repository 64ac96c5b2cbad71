/*
 * Copies the six views of a three-card row onto the view holder's package-visible fields, then
 * clears them again. bind looks up each id in the source through the finder and casts the view to
 * the field's type. findRequiredView fails on a missing id and names the quoted field. unbind
 * nulls the same six fields, so the holder keeps no view references after release.
 */
package com.renvevan.mvp.evolution_hub.tabs.players;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class Global3PlayersFullCardsViewHolder$$ViewBinder<T extends Global3PlayersFullCardsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line pairs one layout id with one field, using the same ids as the @Bind
        // annotations on the holder. The quoted text only feeds the failure message.
        target.card1 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_1, "field 'card1'"), R.id.card_1, "field 'card1'");
        target.card2 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_2, "field 'card2'"), R.id.card_2, "field 'card2'");
        target.card3 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_3, "field 'card3'"), R.id.card_3, "field 'card3'");
        target.imageOptions1 = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_options_1, "field 'imageOptions1'"), R.id.image_options_1, "field 'imageOptions1'");
        target.imageOptions2 = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_options_2, "field 'imageOptions2'"), R.id.image_options_2, "field 'imageOptions2'");
        target.imageOptions3 = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_options_3, "field 'imageOptions3'"), R.id.image_options_3, "field 'imageOptions3'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound. Nothing may touch the cards or
        // option icons after this until bind runs again.
        target.card1 = null;
        target.card2 = null;
        target.card3 = null;
        target.imageOptions1 = null;
        target.imageOptions2 = null;
        target.imageOptions3 = null;
    }
}
