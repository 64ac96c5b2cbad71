/*
 * Connects the nine views of a squad list row to the matching fields of
 * MyGenerationsSquadsItemViewHolder, and releases them again. The holder's constructor calls
 * ButterKnife.bind, which runs bind here. Each field is looked up by its resource id in the row
 * view, then cast to the field's declared type. unbind sets the same nine fields back to null so
 * the holder no longer keeps the row's views.
 */
package com.renvevan.mvp.my_generations_squads;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MyGenerationsSquadsItemViewHolder$$ViewBinder<T extends MyGenerationsSquadsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the row layout, so each of these views must exist in it.
        view = finder.findRequiredView(source, R.id.my_squad_in_list, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.my_squad_in_list, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.squad_in_list_icon, "field 'squadIconImageView'");
    target.squadIconImageView = finder.castView(view, R.id.squad_in_list_icon, "field 'squadIconImageView'");
        view = finder.findRequiredView(source, R.id.squad_in_list_name, "field 'squadNameTextView'");
    target.squadNameTextView = finder.castView(view, R.id.squad_in_list_name, "field 'squadNameTextView'");
        view = finder.findRequiredView(source, R.id.squad_in_list_formation, "field 'squadFormationTextView'");
    target.squadFormationTextView = finder.castView(view, R.id.squad_in_list_formation, "field 'squadFormationTextView'");
        view = finder.findRequiredView(source, R.id.squad_in_list_date, "field 'squadDateTextView'");
    target.squadDateTextView = finder.castView(view, R.id.squad_in_list_date, "field 'squadDateTextView'");
        view = finder.findRequiredView(source, R.id.view_chemistry, "field 'viewChemistry'");
    // viewChemistry is declared as a plain View, so no cast is needed.
    target.viewChemistry = view;
        view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
    target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
        view = finder.findRequiredView(source, R.id.layout_chemistry_progress, "field 'layoutChemistryProgress'");
    target.layoutChemistryProgress = finder.castView(view, R.id.layout_chemistry_progress, "field 'layoutChemistryProgress'");
        view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
      }

  @Override public void unbind(T target) {
    // Nulls exactly the fields assigned in bind, in the same order.
    target.mainLayout = null;
    target.squadIconImageView = null;
    target.squadNameTextView = null;
    target.squadFormationTextView = null;
    target.squadDateTextView = null;
    target.viewChemistry = null;
    target.textChemistry = null;
    target.layoutChemistryProgress = null;
    target.textRating = null;
      }
}
