/*
 * Attaches the top squad row holder to its eight views: bind finds each by id, casts it to the
 * field's type and assigns it, and unbind sets every field back to null so the holder stops
 * referencing the row's views.
 */
package com.renvevan.mvp.sbc.top_squads;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcTopSquadItemViewHolder$$ViewBinder<T extends SbcTopSquadItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws an exception naming the field if the id is missing from the row's
        // layout, so that layout must contain all eight ids.
        view = finder.findRequiredView(source, R.id.sbc_completed_challenges_main_layout, "field 'mainLayout'");
        // castView fails if the found view's class does not match the field's type, for example if
        // text_price were not a TextView.
        target.mainLayout = finder.castView(view, R.id.sbc_completed_challenges_main_layout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.sbc_completed_challenges_name, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.sbc_completed_challenges_name, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.image_player, "field 'imagePlayer'");
        target.imagePlayer = finder.castView(view, R.id.image_player, "field 'imagePlayer'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_likes, "field 'textLikes'");
        target.textLikes = finder.castView(view, R.id.text_likes, "field 'textLikes'");
        view = finder.findRequiredView(source, R.id.text_created, "field 'textCreated'");
        target.textCreated = finder.castView(view, R.id.text_created, "field 'textCreated'");
        view = finder.findRequiredView(source, R.id.text_new, "field 'textNew'");
        target.textNew = finder.castView(view, R.id.text_new, "field 'textNew'");
        view = finder.findRequiredView(source, R.id.text_cheapest, "field 'textCheapest'");
        target.textCheapest = finder.castView(view, R.id.text_cheapest, "field 'textCheapest'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are cleared; the views, their text and their visibility are
        // left as they were.
        target.mainLayout = null;
        target.nameTextView = null;
        target.imagePlayer = null;
        target.textPrice = null;
        target.textLikes = null;
        target.textCreated = null;
        target.textNew = null;
        target.textCheapest = null;
    }
}
