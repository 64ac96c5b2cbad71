/*
 * Binds the seven views of one objectives list row into a PlayerObjectivesItemItemViewHolder by
 * id, casting each into its field. Every lookup is required, so the row layout must contain all
 * seven ids. No click listeners are attached here; the holder sets the row's listener itself in
 * bind.
 */
package com.renvevan.mvp.player.objectives.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerObjectivesItemItemViewHolder$$ViewBinder<T extends PlayerObjectivesItemItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textDescription = finder.castView(finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        target.layoutText = finder.castView(finder.findRequiredView(source, R.id.layout_text, "field 'layoutText'"), R.id.layout_text, "field 'layoutText'");
        target.layoutXp = finder.castView(finder.findRequiredView(source, R.id.layout_xp, "field 'layoutXp'"), R.id.layout_xp, "field 'layoutXp'");
        target.textXp = finder.castView(finder.findRequiredView(source, R.id.text_xp, "field 'textXp'"), R.id.text_xp, "field 'textXp'");
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // text_view_all is looked up for every row even though only the link row shows it; the
        // holder toggles its visibility.
        target.textViewAll = finder.castView(finder.findRequiredView(source, R.id.text_view_all, "field 'textViewAll'"), R.id.text_view_all, "field 'textViewAll'");
    }

    /**
     * Clears all seven fields so the holder no longer references the row's views after unbind.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.textDescription = null;
        target.layoutText = null;
        target.layoutXp = null;
        target.textXp = null;
        target.layoutMain = null;
        target.textViewAll = null;
    }
}
