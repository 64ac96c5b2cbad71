/*
 * Binds the seven view fields of a GenerationsItemViewHolder to views found by id in the source,
 * casting each to its declared field type, and sets all seven back to null in unbind. Every lookup
 * is required, so a row layout lacking any of these ids makes bind fail, with the quoted field
 * name in the error message.
 */
package com.renvevan.mvp.generations.all_versions;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GenerationsItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.generations.all_versions.GenerationsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_year, "field 'textYear'");
        target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.player_card_1, "field 'playerCard1'");
        target.playerCard1 = finder.castView(view, R.id.player_card_1, "field 'playerCard1'");
        view = finder.findRequiredView(source, R.id.player_card_2, "field 'playerCard2'");
        target.playerCard2 = finder.castView(view, R.id.player_card_2, "field 'playerCard2'");
        view = finder.findRequiredView(source, R.id.player_card_3, "field 'playerCard3'");
        target.playerCard3 = finder.castView(view, R.id.player_card_3, "field 'playerCard3'");
        // The divider field is a plain View, so the found view is assigned directly, without the
        // castView step the other fields use.
        view = finder.findRequiredView(source, R.id.vertical_line, "field 'verticaLine'");
        target.verticaLine = view;
    }

    @Override
    public void unbind(T target) {
        // Unbind clears exactly the fields bind set, releasing the row's view references.
        target.layoutMain = null;
        target.textYear = null;
        target.textTitle = null;
        target.playerCard1 = null;
        target.playerCard2 = null;
        target.playerCard3 = null;
        target.verticaLine = null;
    }
}
