/*
 * Connects each view field and both click handlers of EvolutionSummaryFragment to views looked up
 * by id in a source, and clears those fields again. bind asks the ButterKnife Finder for each
 * required id, casts the view to the field's declared type and stores it on the target. It also
 * attaches debounced click listeners that call the fragment's two view-all handlers. unbind sets
 * the same fields back to null. Call bind only after the layout holding these ids exists in
 * source, because every lookup is required. The list of ids and fields must match the fragment's
 * @Bind and @OnClick members one to one.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T is bounded by the fragment type, so bind and unbind can write its package-private fields
 * directly; that is why this class lives in the fragment's package.
 */
public class EvolutionSummaryFragment$$ViewBinder<T extends EvolutionSummaryFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup passes a description string that the Finder uses only in its failure message. A
     * required view that is absent stops binding with an error rather than leaving the field null.
     * The one local view variable is reused for every lookup, and each id is cast right after it
     * is found.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView converts the found view to the field's declared type, here ViewGroup, and gets
        // the same id and description for its error text if the types do not match.
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_price_free, "field 'textPriceFree'");
        target.textPriceFree = finder.castView(view, R.id.text_price_free, "field 'textPriceFree'");
        view = finder.findRequiredView(source, R.id.recycler_levels, "field 'recyclerLevels'");
        target.recyclerLevels = finder.castView(view, R.id.recycler_levels, "field 'recyclerLevels'");
        view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
        target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
        view = finder.findRequiredView(source, R.id.image_points, "field 'imagePoints'");
        target.imagePoints = finder.castView(view, R.id.image_points, "field 'imagePoints'");
        view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
        target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
        view = finder.findRequiredView(source, R.id.grid_requirements, "field 'gridRequirements'");
        target.gridRequirements = finder.castView(view, R.id.grid_requirements, "field 'gridRequirements'");
        view = finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'");
        target.textExpires = finder.castView(view, R.id.text_expires, "field 'textExpires'");
        view = finder.findRequiredView(source, R.id.text_unlock_within, "field 'textUnlockWithin'");
        target.textUnlockWithin = finder.castView(view, R.id.text_unlock_within, "field 'textUnlockWithin'");
        view = finder.findRequiredView(source, R.id.card_top_center, "field 'cardTopCenter'");
        target.cardTopCenter = finder.castView(view, R.id.card_top_center, "field 'cardTopCenter'");
        view = finder.findRequiredView(source, R.id.card_top_left, "field 'cardTopLeft'");
        target.cardTopLeft = finder.castView(view, R.id.card_top_left, "field 'cardTopLeft'");
        view = finder.findRequiredView(source, R.id.card_top_right, "field 'cardTopRight'");
        target.cardTopRight = finder.castView(view, R.id.card_top_right, "field 'cardTopRight'");
        view = finder.findRequiredView(source, R.id.image_top_bg, "field 'imageTopBg'");
        target.imageTopBg = finder.castView(view, R.id.image_top_bg, "field 'imageTopBg'");
        // The description names both the field and the click method, so a failure on this id
        // reports every member that depends on it.
        view = finder.findRequiredView(source, R.id.text_all_requirements, "field 'textAllRequirements' and method 'onAllRequirements'");
        target.textAllRequirements = finder.castView(view, R.id.text_all_requirements, "field 'textAllRequirements'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap reaches onAllRequirements once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is final so the anonymous listener can capture it; the click is forwarded
                // to the fragment's package-private handler with no arguments, and the clicked
                // view is not used.
                target.onAllRequirements();
            }
        });
        // Same pattern as the requirements label: one id serves both the field and the
        // onAllUpgrades click handler, and the listener is attached to the same view that was just
        // stored.
        view = finder.findRequiredView(source, R.id.text_all_upgrades, "field 'textAllUpgrades' and method 'onAllUpgrades'");
        target.textAllUpgrades = finder.castView(view, R.id.text_all_upgrades, "field 'textAllUpgrades'");
        // A separate debounced listener, so taps on the upgrades label are filtered on their own.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAllUpgrades();
            }
        });
        view = finder.findRequiredView(source, R.id.grid_upgrades, "field 'gridUpgrades'");
        target.gridUpgrades = finder.castView(view, R.id.grid_upgrades, "field 'gridUpgrades'");
        view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
        target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
        view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
        target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
        view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
        target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.recycler_path, "field 'recyclerPath'");
        target.recyclerPath = finder.castView(view, R.id.recycler_path, "field 'recyclerPath'");
        view = finder.findRequiredView(source, R.id.view_ad_space, "field 'viewAdSpace'");
        // viewAdSpace is declared as a plain View in the fragment, so the found view is assigned
        // without a cast; dividerRepeatable and fullScreenCover below are handled the same way.
        target.viewAdSpace = view;
        view = finder.findRequiredView(source, R.id.image_empty_left, "field 'imageEmptyLeft'");
        target.imageEmptyLeft = finder.castView(view, R.id.image_empty_left, "field 'imageEmptyLeft'");
        view = finder.findRequiredView(source, R.id.image_empty_right, "field 'imageEmptyRight'");
        target.imageEmptyRight = finder.castView(view, R.id.image_empty_right, "field 'imageEmptyRight'");
        view = finder.findRequiredView(source, R.id.image_empty_center, "field 'imageEmptyCenter'");
        target.imageEmptyCenter = finder.castView(view, R.id.image_empty_center, "field 'imageEmptyCenter'");
        view = finder.findRequiredView(source, R.id.text_full_path_title, "field 'textFullPathTitle'");
        target.textFullPathTitle = finder.castView(view, R.id.text_full_path_title, "field 'textFullPathTitle'");
        view = finder.findRequiredView(source, R.id.divider_repeatable, "field 'dividerRepeatable'");
        target.dividerRepeatable = view;
        view = finder.findRequiredView(source, R.id.layout_repeatable, "field 'layoutRepeatable'");
        target.layoutRepeatable = finder.castView(view, R.id.layout_repeatable, "field 'layoutRepeatable'");
        view = finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'");
        target.imageRepeatable = finder.castView(view, R.id.image_repeatable, "field 'imageRepeatable'");
        view = finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
        target.textRepeatable = finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");
        view = finder.findRequiredView(source, R.id.nested_scroll, "field 'nestedScroll'");
        target.nestedScroll = finder.castView(view, R.id.nested_scroll, "field 'nestedScroll'");
        view = finder.findRequiredView(source, R.id.full_screen_cover, "field 'fullScreenCover'");
        target.fullScreenCover = view;
        view = finder.findRequiredView(source, R.id.layout_conditions, "field 'layoutConditions'");
        target.layoutConditions = finder.castView(view, R.id.layout_conditions, "field 'layoutConditions'");
        view = finder.findRequiredView(source, R.id.text_condition, "field 'textCondition'");
        target.textCondition = finder.castView(view, R.id.text_condition, "field 'textCondition'");
        view = finder.findRequiredView(source, R.id.image_conditions_sbc, "field 'imageConditionsSbc'");
        target.imageConditionsSbc = finder.castView(view, R.id.image_conditions_sbc, "field 'imageConditionsSbc'");
        view = finder.findRequiredView(source, R.id.image_conditions_objective, "field 'imageConditionsObjective'");
        target.imageConditionsObjective = finder.castView(view, R.id.image_conditions_objective, "field 'imageConditionsObjective'");
        view = finder.findRequiredView(source, R.id.layout_pathway, "field 'layoutPathway'");
        target.layoutPathway = finder.castView(view, R.id.layout_pathway, "field 'layoutPathway'");
    }

    /**
     * Nulls every field bind assigned, in the same order. The two click listeners are not removed
     * here; they stay on the views they were set on.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textPrice = null;
        target.textPriceFree = null;
        target.recyclerLevels = null;
        target.imagePrice = null;
        target.imagePoints = null;
        target.textPoints = null;
        target.gridRequirements = null;
        target.textExpires = null;
        target.textUnlockWithin = null;
        target.cardTopCenter = null;
        target.cardTopLeft = null;
        target.cardTopRight = null;
        target.imageTopBg = null;
        target.textAllRequirements = null;
        target.textAllUpgrades = null;
        target.gridUpgrades = null;
        target.layoutMiddelAdAddaptr = null;
        target.layoutMiddelAdAdmob = null;
        target.layoutAds = null;
        target.textDescription = null;
        target.recyclerPath = null;
        target.viewAdSpace = null;
        target.imageEmptyLeft = null;
        target.imageEmptyRight = null;
        target.imageEmptyCenter = null;
        target.textFullPathTitle = null;
        target.dividerRepeatable = null;
        target.layoutRepeatable = null;
        target.imageRepeatable = null;
        target.textRepeatable = null;
        target.nestedScroll = null;
        target.fullScreenCover = null;
        target.layoutConditions = null;
        target.textCondition = null;
        target.imageConditionsSbc = null;
        target.imageConditionsObjective = null;
        target.layoutPathway = null;
    }
}
