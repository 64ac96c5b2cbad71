/*
 * Fills the evolution feed holder's twenty-eight view fields from its item layout and later clears
 * them. In bind, each field follows the same two steps: findRequiredView looks up the layout id,
 * and castView converts the result to the field's declared type. In ButterKnife, the quoted field
 * description appears in the exception when a required id is missing or has the wrong type. The
 * unbind method sets the same fields back to null, so after it runs the holder no longer
 * references any of those views.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type parameter accepts EvolutionFeedViewHolder or a subclass. The fields are assigned
 * directly, which depends on them being package-visible in this same package.
 */
public class EvolutionFeedViewHolder$$ViewBinder<T extends EvolutionFeedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each lookup is cast and assigned before the next
    // one overwrites the local.
    View view;
    // The description string is used only for error reporting. Keep it in step with the field name
    // when a field is renamed.
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    // castView's return type is inferred from the field being assigned, so this gives an
    // AppCompatImageView for imageBg.
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.image_category, "field 'imageCategory'");
    target.imageCategory = finder.castView(view, R.id.image_category, "field 'imageCategory'");
    view = finder.findRequiredView(source, R.id.text_category, "field 'textCategory'");
    target.textCategory = finder.castView(view, R.id.text_category, "field 'textCategory'");
    view = finder.findRequiredView(source, R.id.image_comments, "field 'imageComments'");
    target.imageComments = finder.castView(view, R.id.image_comments, "field 'imageComments'");
    view = finder.findRequiredView(source, R.id.image_like, "field 'imageLike'");
    target.imageLike = finder.castView(view, R.id.image_like, "field 'imageLike'");
    view = finder.findRequiredView(source, R.id.image_dislike, "field 'imageDislike'");
    target.imageDislike = finder.castView(view, R.id.image_dislike, "field 'imageDislike'");
    view = finder.findRequiredView(source, R.id.text_evo_category, "field 'textEvoCategory'");
    target.textEvoCategory = finder.castView(view, R.id.text_evo_category, "field 'textEvoCategory'");
    // text_evo_name is cast to an OutlineTextView, so the layout must supply that view class for
    // this id.
    view = finder.findRequiredView(source, R.id.text_evo_name, "field 'textEvoName'");
    target.textEvoName = finder.castView(view, R.id.text_evo_name, "field 'textEvoName'");
    // Both card ids must refer to GenerationsPitchCardView views in the layout, or the cast step
    // fails while the holder is being built.
    view = finder.findRequiredView(source, R.id.card_base, "field 'cardBase'");
    target.cardBase = finder.castView(view, R.id.card_base, "field 'cardBase'");
    view = finder.findRequiredView(source, R.id.card_evolved, "field 'cardEvolved'");
    target.cardEvolved = finder.castView(view, R.id.card_evolved, "field 'cardEvolved'");
    view = finder.findRequiredView(source, R.id.image_empty_base, "field 'imageEmptyBase'");
    target.imageEmptyBase = finder.castView(view, R.id.image_empty_base, "field 'imageEmptyBase'");
    view = finder.findRequiredView(source, R.id.image_empty_evolved, "field 'imageEmptyEvolved'");
    target.imageEmptyEvolved = finder.castView(view, R.id.image_empty_evolved, "field 'imageEmptyEvolved'");
    view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
    target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
    view = finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'");
    target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
    view = finder.findRequiredView(source, R.id.text_requirements, "field 'textRequirements'");
    target.textRequirements = finder.castView(view, R.id.text_requirements, "field 'textRequirements'");
    view = finder.findRequiredView(source, R.id.text_requirements_more, "field 'textRequirementsMore'");
    target.textRequirementsMore = finder.castView(view, R.id.text_requirements_more, "field 'textRequirementsMore'");
    // layout_playstyles only needs to be a ViewGroup, because the holder adds playstyle views to
    // it at run time.
    view = finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlaystyles'");
    target.layoutPlaystyles = finder.castView(view, R.id.layout_playstyles, "field 'layoutPlaystyles'");
    view = finder.findRequiredView(source, R.id.text_playstyles_title, "field 'textPlaystylesTitle'");
    target.textPlaystylesTitle = finder.castView(view, R.id.text_playstyles_title, "field 'textPlaystylesTitle'");
    view = finder.findRequiredView(source, R.id.text_upgrades_more, "field 'textUpgradesMore'");
    target.textUpgradesMore = finder.castView(view, R.id.text_upgrades_more, "field 'textUpgradesMore'");
    view = finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'");
    target.textExpires = finder.castView(view, R.id.text_expires, "field 'textExpires'");
    view = finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'");
    target.imageRepeatable = finder.castView(view, R.id.image_repeatable, "field 'imageRepeatable'");
    view = finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
    target.textRepeatable = finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");
    view = finder.findRequiredView(source, R.id.image_coins, "field 'imageCoins'");
    target.imageCoins = finder.castView(view, R.id.image_coins, "field 'imageCoins'");
    view = finder.findRequiredView(source, R.id.text_coins, "field 'textCoins'");
    target.textCoins = finder.castView(view, R.id.text_coins, "field 'textCoins'");
    view = finder.findRequiredView(source, R.id.image_points, "field 'imagePoints'");
    target.imagePoints = finder.castView(view, R.id.image_points, "field 'imagePoints'");
    view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
    target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
    // textFree is the last required view. Adding a field to the holder means adding its lookup
    // here and its reset in unbind.
    view = finder.findRequiredView(source, R.id.text_free, "field 'textFree'");
    target.textFree = finder.castView(view, R.id.text_free, "field 'textFree'");
  }

  @Override
  public void unbind(T target) {
    target.imageBg = null;
    target.textDate = null;
    target.imageCategory = null;
    target.textCategory = null;
    target.imageComments = null;
    target.imageLike = null;
    target.imageDislike = null;
    target.textEvoCategory = null;
    target.textEvoName = null;
    target.cardBase = null;
    target.cardEvolved = null;
    target.imageEmptyBase = null;
    target.imageEmptyEvolved = null;
    target.imageDnaLeft = null;
    target.imageDnaRight = null;
    target.textRequirements = null;
    target.textRequirementsMore = null;
    target.layoutPlaystyles = null;
    target.textPlaystylesTitle = null;
    target.textUpgradesMore = null;
    target.textExpires = null;
    target.imageRepeatable = null;
    target.textRepeatable = null;
    target.imageCoins = null;
    target.textCoins = null;
    target.imagePoints = null;
    target.textPoints = null;
    target.textFree = null;
  }
}
