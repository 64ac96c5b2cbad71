/*
 * Binds the eleven views of one squad row to CommunitySquadsItemViewHolder's fields and clears
 * them again; no click handlers are wired here.
 */
package com.renvevan.mvp.community_squads;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunitySquadsItemViewHolder$$ViewBinder<T extends CommunitySquadsItemViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the quoted field description when an id is missing, and castView
     * fails when the view does not match the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		target.mainLayout = finder.castView(finder.<View>findRequiredView(source, R.id.my_squad_in_list, "field 'mainLayout'"), R.id.my_squad_in_list, "field 'mainLayout'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.squadFormationTextView = finder.castView(finder.findRequiredView(source, R.id.squad_in_list_formation, "field 'squadFormationTextView'"), R.id.squad_in_list_formation, "field 'squadFormationTextView'");
        target.textDate = finder.castView(finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
        target.textChemistry = finder.castView(finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'"), R.id.text_chemistry, "field 'textChemistry'");
        target.textPrice = finder.castView(finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.textRating = finder.castView(finder.findRequiredView(source, R.id.text_rating, "field 'textRating'"), R.id.text_rating, "field 'textRating'");
        target.progressChemistry = finder.castView(finder.findRequiredView(source, R.id.progress_chemistry, "field 'progressChemistry'"), R.id.progress_chemistry, "field 'progressChemistry'");
        // dividerPrice is declared as a plain View, so the found view is stored without a cast.
        target.dividerPrice = finder.<View>findRequiredView(source, R.id.divider_price, "field 'dividerPrice'");
        target.layoutPrice = finder.castView(finder.<View>findRequiredView(source, R.id.layout_price, "field 'layoutPrice'"), R.id.layout_price, "field 'layoutPrice'");
        target.layoutChemistry = finder.castView(finder.<View>findRequiredView(source, R.id.layout_chemistry, "field 'layoutChemistry'"), R.id.layout_chemistry, "field 'layoutChemistry'");
    }

    /**
     * Nulls the eleven fields set by bind, so the holder no longer refers to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mainLayout = null;
        target.textName = null;
        target.squadFormationTextView = null;
        target.textDate = null;
        target.textChemistry = null;
        target.textPrice = null;
        target.textRating = null;
        target.progressChemistry = null;
        target.dividerPrice = null;
        target.layoutPrice = null;
        target.layoutChemistry = null;
    }
}
