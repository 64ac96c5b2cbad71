/*
 * Connects each view field of PlayerEvolutionsHorizontalViewHolder to its view in the row layout,
 * and disconnects it again. bind looks up each id through the Finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same ten fields back to null.
 * A field added to one method therefore needs a matching line in the other.
 */
package com.renvevan.mvp.player.evolution_all_paths.horizontal;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerEvolutionsHorizontalViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.evolution_all_paths.horizontal.PlayerEvolutionsHorizontalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks the id, and the quoted text names the field
        // in that failure. castView then converts the view to the type the field declares.
        view = finder.findRequiredView(source, R.id.card, "field 'card'");
        target.card = finder.castView(view, R.id.card, "field 'card'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'");
        target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
        view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
        target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
        view = finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'");
        target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
        view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
        target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
        view = finder.findRequiredView(source, R.id.view_price_space, "field 'viewPriceSpace'");
        // viewPriceSpace is declared as a plain View, so the view is stored without a cast.
        target.viewPriceSpace = view;
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
        target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
        view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
        target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
    }

    @Override
    public void unbind(T target) {
      // Clears every reference that bind took, in the same order, so the holder keeps no views
      // once unbound.
      target.card = null;
      target.textName = null;
      target.layoutName = null;
      target.imageDnaLeft = null;
      target.imageDnaRight = null;
      target.layoutPrice = null;
      target.viewPriceSpace = null;
      target.textPrice = null;
      target.textPoints = null;
      target.imageOptions = null;
    }
}
