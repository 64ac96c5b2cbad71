/*
 * Connects the step-row holder to its twenty-one views. Bind performs one lookup-and-cast per
 * field, keyed by resource id, and unbind nulls the same twenty-one fields. The holder's
 * constructor triggers bind, so its views are filled before the first bind of row data.
 */
package com.renvevan.mvp.evolution_builder;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type bound lets this binder fill the step holder or any subclass, because every field is
 * written through the target reference.
 */
public class EvolutionBuilderStepsViewHolder$$ViewBinder<T extends EvolutionBuilderStepsViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for all lookups; each lookup and its cast must use the same id, or a
		// failed cast would name the wrong resource.
		View view;
		// The cast targets the field's declared type, here the custom pitch card view; a layout
		// element of another type fails at bind time rather than later.
		view = finder.findRequiredView(source, R.id.card_view, "field 'playerCard'");
		target.playerCard = finder.castView(view, R.id.card_view, "field 'playerCard'");
		// The quoted description keeps the field name exactly as declared, underscore included, so
		// error messages match the holder's source.
		view = finder.findRequiredView(source, R.id.layout_upgrades, "field 'layout_upgrades'");
		target.layout_upgrades = finder.castView(view, R.id.layout_upgrades, "field 'layout_upgrades'");
		view = finder.findRequiredView(source, R.id.text_upgrades, "field 'textUpgrades'");
		target.textUpgrades = finder.castView(view, R.id.text_upgrades, "field 'textUpgrades'");
		view = finder.findRequiredView(source, R.id.image_upgrades, "field 'imageUpgrades'");
		target.imageUpgrades = finder.castView(view, R.id.image_upgrades, "field 'imageUpgrades'");
		view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
		target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
		view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
		target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
		view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'");
		target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
		view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
		target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
		// The spacer field is declared as a plain View, so the found view is assigned directly
		// without a cast.
		view = finder.findRequiredView(source, R.id.view_price_space, "field 'viewPriceSpace'");
		target.viewPriceSpace = view;
		view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
		target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
		view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
		target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
		view = finder.findRequiredView(source, R.id.text_expired, "field 'textExpired'");
		target.textExpired = finder.castView(view, R.id.text_expired, "field 'textExpired'");
		view = finder.findRequiredView(source, R.id.text_month, "field 'textMonth'");
		target.textMonth = finder.castView(view, R.id.text_month, "field 'textMonth'");
		// The arrow container and image are required even for rows whose arrow the holder hides,
		// so every layout used with this holder must contain both.
		view = finder.findRequiredView(source, R.id.layout_month_arrow, "field 'layoutMonthArrow'");
		target.layoutMonthArrow = finder.castView(view, R.id.layout_month_arrow, "field 'layoutMonthArrow'");
		view = finder.findRequiredView(source, R.id.image_month_arrow, "field 'imageMonthArrow'");
		target.imageMonthArrow = finder.castView(view, R.id.image_month_arrow, "field 'imageMonthArrow'");
		view = finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'");
		target.imageRepeatable = finder.castView(view, R.id.image_repeatable, "field 'imageRepeatable'");
		view = finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
		target.textRepeatable = finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");
		view = finder.findRequiredView(source, R.id.layout_repeatable, "field 'layoutRepeatable'");
		target.layoutRepeatable = finder.castView(view, R.id.layout_repeatable, "field 'layoutRepeatable'");
		// The pathway views are bound for every row, although the holder fills them only when the
		// item is expanded.
		view = finder.findRequiredView(source, R.id.layout_pathways, "field 'layoutPathways'");
		target.layoutPathways = finder.castView(view, R.id.layout_pathways, "field 'layoutPathways'");
		view = finder.findRequiredView(source, R.id.layout_pathway_icons, "field 'layoutPathwayIcons'");
		target.layoutPathwayIcons = finder.castView(view, R.id.layout_pathway_icons, "field 'layoutPathwayIcons'");
		view = finder.findRequiredView(source, R.id.image_pathways, "field 'imagePathways'");
		target.imagePathways = finder.castView(view, R.id.image_pathways, "field 'imagePathways'");
	}

	/**
	 * Unbind mirrors bind field for field; keep both lists in step when adding or removing a view.
	 */
	@Override
	public void unbind(T target) {
		target.playerCard = null;
		target.layout_upgrades = null;
		target.textUpgrades = null;
		target.imageUpgrades = null;
		target.imageOptions = null;
		target.textName = null;
		target.layoutName = null;
		target.layoutPrice = null;
		target.viewPriceSpace = null;
		target.textPrice = null;
		target.textPoints = null;
		target.textExpired = null;
		target.textMonth = null;
		target.layoutMonthArrow = null;
		target.imageMonthArrow = null;
		target.imageRepeatable = null;
		target.textRepeatable = null;
		target.layoutRepeatable = null;
		target.layoutPathways = null;
		target.layoutPathwayIcons = null;
		target.imagePathways = null;
	}
}
