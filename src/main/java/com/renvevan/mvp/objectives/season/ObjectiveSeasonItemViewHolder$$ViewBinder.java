/*
 * Connects each view field of ObjectiveSeasonItemViewHolder to its view in the row layout, and
 * clears those fields again. bind finds every id under source with findRequiredView, which fails
 * with the quoted field description when the id is absent, then casts the result to the field's
 * declared type. unbind nulls the same fields. The standard and premium halves of the row get
 * parallel sets of fields, and the holder dereferences all of them while filling a row, so bind
 * must run before the holder's first fill.
 */
package com.renvevan.mvp.objectives.season;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.DotsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ObjectiveSeasonItemViewHolder$$ViewBinder<T extends ObjectiveSeasonItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair first finds the view by id
        // and then casts it into the field, so a layout whose id exists but holds a different
        // widget class fails here at the cast rather than later in the holder.
        View view;
        view = (View)finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup)finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView)finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = (View)finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = (TextView)finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = (View)finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
        target.textNumber = (TextView)finder.castView(view, R.id.text_number, "field 'textNumber'");
        view = (View)finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = (ImageView)finder.castView(view, R.id.image_view, "field 'imageView'");
        view = (View)finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'");
        target.cardPlayer = (GenerationsPitchCardView)finder.castView(view, R.id.card_player, "field 'cardPlayer'");
        view = (View)finder.findRequiredView(source, R.id.text_loan, "field 'textLoan'");
        target.textLoan = (TextView)finder.castView(view, R.id.text_loan, "field 'textLoan'");
        view = (View)finder.findRequiredView(source, R.id.text_needed, "field 'textNeeded'");
        target.textNeeded = (TextView)finder.castView(view, R.id.text_needed, "field 'textNeeded'");
        // The id is dots but the field is dotsView; the description string carries the Java field
        // name, so a failure message points at the field.
        view = (View)finder.findRequiredView(source, R.id.dots, "field 'dotsView'");
        target.dotsView = (DotsView)finder.castView(view, R.id.dots, "field 'dotsView'");
        view = (View)finder.findRequiredView(source, R.id.image_xp, "field 'imageXp'");
        target.imageXp = (ImageView)finder.castView(view, R.id.image_xp, "field 'imageXp'");
        view = (View)finder.findRequiredView(source, R.id.image_checked, "field 'imageChecked'");
        target.imageChecked = (ImageView)finder.castView(view, R.id.image_checked, "field 'imageChecked'");
        view = (View)finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = (ViewGroup)finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        // verticalLine is declared as a plain View, so the found view is assigned without a cast.
        view = (View)finder.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
        target.verticalLine = view;
        // The premium views are looked up as required just like the standard ones. The layout must
        // contain these ids even for rows where the holder later hides the premium group, because
        // findRequiredView does not depend on visibility.
        view = (View)finder.findRequiredView(source, R.id.layout_content_premium, "field 'layoutContentPremium'");
        target.layoutContentPremium = (ViewGroup)finder.castView(view, R.id.layout_content_premium, "field 'layoutContentPremium'");
        view = (View)finder.findRequiredView(source, R.id.image_checked_premium, "field 'imageCheckedPremium'");
        target.imageCheckedPremium = (ImageView)finder.castView(view, R.id.image_checked_premium, "field 'imageCheckedPremium'");
        view = (View)finder.findRequiredView(source, R.id.text_title_premium, "field 'textTitlePremium'");
        target.textTitlePremium = (TextView)finder.castView(view, R.id.text_title_premium, "field 'textTitlePremium'");
        view = (View)finder.findRequiredView(source, R.id.text_needed_premium, "field 'textNeededPremium'");
        target.textNeededPremium = (TextView)finder.castView(view, R.id.text_needed_premium, "field 'textNeededPremium'");
        view = (View)finder.findRequiredView(source, R.id.image_xp_premium, "field 'imageXpPremium'");
        target.imageXpPremium = (ImageView)finder.castView(view, R.id.image_xp_premium, "field 'imageXpPremium'");
        view = (View)finder.findRequiredView(source, R.id.card_player_premium, "field 'cardPlayerPremium'");
        target.cardPlayerPremium = (GenerationsPitchCardView)finder.castView(view, R.id.card_player_premium, "field 'cardPlayerPremium'");
        view = (View)finder.findRequiredView(source, R.id.text_loan_premium, "field 'textLoanPremium'");
        target.textLoanPremium = (TextView)finder.castView(view, R.id.text_loan_premium, "field 'textLoanPremium'");
        view = (View)finder.findRequiredView(source, R.id.image_view_premium, "field 'imageViewPremium'");
        target.imageViewPremium = (ImageView)finder.castView(view, R.id.image_view_premium, "field 'imageViewPremium'");
        view = (View)finder.findRequiredView(source, R.id.text_description_premium, "field 'textDescriptionPremium'");
        target.textDescriptionPremium = (TextView)finder.castView(view, R.id.text_description_premium, "field 'textDescriptionPremium'");
        view = (View)finder.findRequiredView(source, R.id.dots_premium, "field 'dotsViewPremium'");
        target.dotsViewPremium = (DotsView)finder.castView(view, R.id.dots_premium, "field 'dotsViewPremium'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order. A field added to bind needs a
     * matching line here, or the holder keeps a reference to the old view tree after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textTitle = null;
        target.textDescription = null;
        target.textNumber = null;
        target.imageView = null;
        target.cardPlayer = null;
        target.textLoan = null;
        target.textNeeded = null;
        target.dotsView = null;
        target.imageXp = null;
        target.imageChecked = null;
        target.layoutContent = null;
        target.verticalLine = null;
        target.layoutContentPremium = null;
        target.imageCheckedPremium = null;
        target.textTitlePremium = null;
        target.textNeededPremium = null;
        target.imageXpPremium = null;
        target.cardPlayerPremium = null;
        target.textLoanPremium = null;
        target.imageViewPremium = null;
        target.textDescriptionPremium = null;
        target.dotsViewPremium = null;
    }
}
