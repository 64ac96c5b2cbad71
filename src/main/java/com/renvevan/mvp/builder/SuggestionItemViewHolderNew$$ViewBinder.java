/*
 * Connects the holder's view fields to views found in the row layout, and releases them again.
 * Only the item_player_layout lookup is required. Every other lookup is optional, so a layout
 * without that id leaves the field null, which is why the holder marks those fields nullable. Each
 * found view is cast to its field's type, except the cover, which is kept as a plain View.
 */
package com.renvevan.mvp.builder;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SuggestionItemViewHolderNew$$ViewBinder<T extends com.renvevan.mvp.builder.SuggestionItemViewHolderNew> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup before the view is cast and assigned to the target.
        View view;
        view = finder.findRequiredView(source, R.id.item_player_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.item_player_layout, "field 'mainLayout'");
        view = finder.findOptionalView(source, R.id.layout_card, null);
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findOptionalView(source, R.id.pitch_card_view, null);
        target.playerView = finder.castView(view, R.id.pitch_card_view, "field 'playerView'");
        view = finder.findOptionalView(source, R.id.view_cover, null);
        target.viewCover = view;
        view = finder.findOptionalView(source, R.id.image_delete, null);
        target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
        view = finder.findOptionalView(source, R.id.image_player_playstyle_1, null);
        target.imagePlaystyle1 = finder.castView(view, R.id.image_player_playstyle_1, "field 'imagePlaystyle1'");
        view = finder.findOptionalView(source, R.id.image_player_playstyle_2, null);
        target.imagePlaystyle2 = finder.castView(view, R.id.image_player_playstyle_2, "field 'imagePlaystyle2'");
        view = finder.findOptionalView(source, R.id.image_player_playstyle_3, null);
        target.imagePlaystyle3 = finder.castView(view, R.id.image_player_playstyle_3, "field 'imagePlaystyle3'");
    }

    /**
     * Clears all eight fields that bind sets, so the holder keeps no references to the row's views
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mainLayout = null;
        target.layoutCard = null;
        target.playerView = null;
        target.viewCover = null;
        target.imageDelete = null;
        target.imagePlaystyle1 = null;
        target.imagePlaystyle2 = null;
        target.imagePlaystyle3 = null;
    }
}
