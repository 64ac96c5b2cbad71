/*
 * Assigns each view field of a TotwItemViewHolder from the row layout by id, and clears those
 * fields again on unbind. bind looks up every id in the source with findRequiredView, which fails
 * with the quoted field description when a view is absent, then castView checks it against the
 * field's declared type. unbind nulls the same nine fields so the holder lets go of its views. The
 * ids here must match the @Bind annotations on the holder and the row layout.
 */
package com.renvevan.mvp.totwlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class TotwItemViewHolder$$ViewBinder<T extends TotwItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup stands alone, so a missing id stops binding at that field and leaves the
        // fields after it unset.
        target.mainLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.item_totw, "field 'mainLayout'"), R.id.item_totw, "field 'mainLayout'");
        target.squadNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.squad_in_list_name, "field 'squadNameTextView'"), R.id.squad_in_list_name, "field 'squadNameTextView'");
        target.squadDateTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.squad_in_list_date, "field 'squadDateTextView'"), R.id.squad_in_list_date, "field 'squadDateTextView'");
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.cardView = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'");
        target.card1 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_1, "field 'card1'"), R.id.card_1, "field 'card1'");
        target.card2 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_2, "field 'card2'"), R.id.card_2, "field 'card2'");
        target.card3 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_3, "field 'card3'"), R.id.card_3, "field 'card3'");
        target.card4 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_4, "field 'card4'"), R.id.card_4, "field 'card4'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here, so adding a field needs a line in both methods.
        target.mainLayout = null;
        target.squadNameTextView = null;
        target.squadDateTextView = null;
        target.imageBg = null;
        target.cardView = null;
        target.card1 = null;
        target.card2 = null;
        target.card3 = null;
        target.card4 = null;
    }
}
