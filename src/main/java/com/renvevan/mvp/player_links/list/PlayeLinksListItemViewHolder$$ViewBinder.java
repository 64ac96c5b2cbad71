/*
 * Fills a list row holder's layout, year label, title label and two player cards by resource id
 * from the row view, and clears the same five fields on unbind. This binding has to run before the
 * holder's own bind, which reads all five fields.
 */
package com.renvevan.mvp.player_links.list;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayeLinksListItemViewHolder$$ViewBinder<T extends PlayeLinksListItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a row layout missing one of these ids fails here with the
        // quoted field name instead of leaving a null field.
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
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textYear = null;
        target.textTitle = null;
        target.playerCard1 = null;
        target.playerCard2 = null;
    }
}
