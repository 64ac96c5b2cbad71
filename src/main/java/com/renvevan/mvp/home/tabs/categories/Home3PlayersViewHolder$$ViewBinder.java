/*
 * Finds the three player cards of a three-player row in the row's view and stores them on the view
 * holder, and unbind clears them again. All three ids are required, so bind fails and names the
 * field when a row layout lacks a card or holds another view type under its id.
 */
package com.renvevan.mvp.home.tabs.categories;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.PlayerCardWithAdditionalInfoView;

public class Home3PlayersViewHolder$$ViewBinder<T extends Home3PlayersViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        android.view.View view;
        view = (View) finder.findRequiredView(source, R.id.cardWithAdditionalInfo1, "field 'cardWithAdditionalInfo1'");
        target.cardWithAdditionalInfo1 = (PlayerCardWithAdditionalInfoView) finder.castView(view, R.id.cardWithAdditionalInfo1, "field 'cardWithAdditionalInfo1'");
        view = (View) finder.findRequiredView(source, R.id.cardWithAdditionalInfo2, "field 'cardWithAdditionalInfo2'");
        target.cardWithAdditionalInfo2 = (PlayerCardWithAdditionalInfoView) finder.castView(view, R.id.cardWithAdditionalInfo2, "field 'cardWithAdditionalInfo2'");
        view = (View) finder.findRequiredView(source, R.id.cardWithAdditionalInfo3, "field 'cardWithAdditionalInfo3'");
        target.cardWithAdditionalInfo3 = (PlayerCardWithAdditionalInfoView) finder.castView(view, R.id.cardWithAdditionalInfo3, "field 'cardWithAdditionalInfo3'");
    }

    /**
     * Drops the three card references that bind set.
     */
    @Override
    public void unbind(T target) {
        target.cardWithAdditionalInfo1 = null;
        target.cardWithAdditionalInfo2 = null;
        target.cardWithAdditionalInfo3 = null;
    }
}
