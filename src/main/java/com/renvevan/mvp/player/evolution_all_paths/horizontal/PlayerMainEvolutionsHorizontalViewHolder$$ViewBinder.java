/*
 * Connects the nineteen view fields of PlayerMainEvolutionsHorizontalViewHolder to their views in
 * the row layout, and clears them again. bind resolves each id through the Finder in turn and
 * assigns the cast view to the target. unbind nulls the same fields. The first ten fields match
 * the plain evolution holder's binder. The other nine cover the glow, repeat-limit and pathway
 * views, so the layout must contain every one of those ids.
 */
package com.renvevan.mvp.player.evolution_all_paths.horizontal;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerMainEvolutionsHorizontalViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.evolution_all_paths.horizontal.PlayerMainEvolutionsHorizontalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail, naming the field from the quoted text, and no
        // later field is assigned. castView converts each found view to the field's declared type.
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
        // Stored without a cast because the target declares viewPriceSpace as a plain View.
        target.viewPriceSpace = view;
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
        target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
        view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
        target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
        // The glow, repeatable and pathway views are looked up the same way, so each of these ids
        // is required as well.
        view = finder.findRequiredView(source, R.id.image_glow, "field 'imageGlow'");
        target.imageGlow = finder.castView(view, R.id.image_glow, "field 'imageGlow'");
        view = finder.findRequiredView(source, R.id.image_dna_glowed_left, "field 'imageDnaGlowedLeft'");
        target.imageDnaGlowedLeft = finder.castView(view, R.id.image_dna_glowed_left, "field 'imageDnaGlowedLeft'");
        view = finder.findRequiredView(source, R.id.image_dna_glowed_right, "field 'imageDnaGlowedRight'");
        target.imageDnaGlowedRight = finder.castView(view, R.id.image_dna_glowed_right, "field 'imageDnaGlowedRight'");
        view = finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'");
        target.imageRepeatable = finder.castView(view, R.id.image_repeatable, "field 'imageRepeatable'");
        view = finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
        target.textRepeatable = finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");
        view = finder.findRequiredView(source, R.id.layout_repeatable, "field 'layoutRepeatable'");
        target.layoutRepeatable = finder.castView(view, R.id.layout_repeatable, "field 'layoutRepeatable'");
        view = finder.findRequiredView(source, R.id.layout_pathways, "field 'layoutPathways'");
        target.layoutPathways = finder.castView(view, R.id.layout_pathways, "field 'layoutPathways'");
        view = finder.findRequiredView(source, R.id.layout_pathway_icons, "field 'layoutPathwayIcons'");
        target.layoutPathwayIcons = finder.castView(view, R.id.layout_pathway_icons, "field 'layoutPathwayIcons'");
        view = finder.findRequiredView(source, R.id.image_pathways, "field 'imagePathways'");
        target.imagePathways = finder.castView(view, R.id.image_pathways, "field 'imagePathways'");
    }

    @Override
    public void unbind(T target) {
      // Clears all nineteen references so an unbound holder keeps no views. Any field assigned in
      // bind has to be listed here too.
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
      target.imageGlow = null;
      target.imageDnaGlowedLeft = null;
      target.imageDnaGlowedRight = null;
      target.imageRepeatable = null;
      target.textRepeatable = null;
      target.layoutRepeatable = null;
      target.layoutPathways = null;
      target.layoutPathwayIcons = null;
      target.imagePathways = null;
    }
}
