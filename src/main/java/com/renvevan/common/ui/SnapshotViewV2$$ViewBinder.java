/*
 * Binds each view field of SnapshotViewV2 to its view inside a given source and later clears those
 * fields. bind looks up every view id in source through the ButterKnife Finder and stores the cast
 * result in the target's field. unbind sets the same 41 fields back to null. The first eleven
 * lookups are required and fail when the id is missing. The rest are optional and may leave the
 * field null, so one target class can serve layouts that hold only some of these views.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * SnapshotViewV2 calls ButterKnife.bind(this, this) after inflating its layout, which runs bind
 * with the view itself as source. The type bound on T allows the same binder for subclasses of
 * SnapshotViewV2.
 */
public class SnapshotViewV2$$ViewBinder<T extends SnapshotViewV2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when source has no view with this id, and the field description
        // in the message names the target field. castView checks the found view against the
        // field's declared type, so an id that points at the wrong widget class also fails here
        // rather than later.
        target.viewPlayerCard = finder.castView((View) finder.findRequiredView(source, R.id.player_card, "field 'viewPlayerCard'"), R.id.player_card, "field 'viewPlayerCard'");
        // Lookups run in declaration order, so if a required id is missing, the fields assigned
        // before it stay set and none after it are assigned.
        target.container = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        target.imageBg = finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.imageTitle = finder.castView((View) finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'"), R.id.image_title, "field 'imageTitle'");
        target.textAccelerateTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_accelerate_title, "field 'textAccelerateTitle'"), R.id.text_accelerate_title, "field 'textAccelerateTitle'");
        target.textAccelerate = finder.castView((View) finder.findRequiredView(source, R.id.text_accelerate, "field 'textAccelerate'"), R.id.text_accelerate, "field 'textAccelerate'");
        target.imageAccelerate = finder.castView((View) finder.findRequiredView(source, R.id.image_accelerate, "field 'imageAccelerate'"), R.id.image_accelerate, "field 'imageAccelerate'");
        target.layoutPlayStyles1 = finder.castView((View) finder.findRequiredView(source, R.id.layout_playstyles_1, "field 'layoutPlayStyles1'"), R.id.layout_playstyles_1, "field 'layoutPlayStyles1'");
        target.layoutPlayStyles2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_playstyles_2, "field 'layoutPlayStyles2'"), R.id.layout_playstyles_2, "field 'layoutPlayStyles2'");
        target.layoutRoles = finder.castView((View) finder.findRequiredView(source, R.id.layout_roles, "field 'layoutRoles'"), R.id.layout_roles, "field 'layoutRoles'");
        target.groupAccelerate = finder.castView((View) finder.findRequiredView(source, R.id.group_accelerate, "field 'groupAccelerate'"), R.id.group_accelerate, "field 'groupAccelerate'");
        // From here on, every lookup uses findOptionalView, which gives null when the id is absent
        // instead of failing. Fields such as the price texts and the stats columns can stay null
        // after a stats layout is bound, and callers must guard or branch before using them.
        target.textPriceTrendTitle = finder.castView((View) finder.findOptionalView(source, R.id.player_price_trend_title, null), R.id.player_price_trend_title, "field 'textPriceTrendTitle'");
        target.textPriceTrend = finder.castView((View) finder.findOptionalView(source, R.id.player_price_trend, null), R.id.player_price_trend, "field 'textPriceTrend'");
        target.imagePriceTrend = finder.castView((View) finder.findOptionalView(source, R.id.image_price_trend, null), R.id.image_price_trend, "field 'imagePriceTrend'");
        target.mainPriceTextView = finder.castView((View) finder.findOptionalView(source, R.id.player_price_main_textview, null), R.id.player_price_main_textview, "field 'mainPriceTextView'");
        target.price1TextView = finder.castView((View) finder.findOptionalView(source, R.id.player_price_1_textview, null), R.id.player_price_1_textview, "field 'price1TextView'");
        target.price2TextView = finder.castView((View) finder.findOptionalView(source, R.id.player_price_2_textview, null), R.id.player_price_2_textview, "field 'price2TextView'");
        target.price3TextView = finder.castView((View) finder.findOptionalView(source, R.id.player_price_3_textview, null), R.id.player_price_3_textview, "field 'price3TextView'");
        target.price4TextView = finder.castView((View) finder.findOptionalView(source, R.id.player_price_4_textview, null), R.id.player_price_4_textview, "field 'price4TextView'");
        target.imagePriceMain = finder.castView((View) finder.findOptionalView(source, R.id.image_price_main, null), R.id.image_price_main, "field 'imagePriceMain'");
        target.imagePrice1 = finder.castView((View) finder.findOptionalView(source, R.id.image_price_1, null), R.id.image_price_1, "field 'imagePrice1'");
        target.imagePrice2 = finder.castView((View) finder.findOptionalView(source, R.id.image_price_2, null), R.id.image_price_2, "field 'imagePrice2'");
        target.imagePrice3 = finder.castView((View) finder.findOptionalView(source, R.id.image_price_3, null), R.id.image_price_3, "field 'imagePrice3'");
        target.imagePrice4 = finder.castView((View) finder.findOptionalView(source, R.id.image_price_4, null), R.id.image_price_4, "field 'imagePrice4'");
        // containerPrice is declared as plain View, so the found view is stored without a castView
        // type check.
        target.containerPrice = (View) finder.findOptionalView(source, R.id.container_price, null);
        target.layoutSharedMarketIcons = finder.castView((View) finder.findOptionalView(source, R.id.layout_shared_market_icons, null), R.id.layout_shared_market_icons, "field 'layoutSharedMarketIcons'");
        target.imagePlatform = finder.castView((View) finder.findOptionalView(source, R.id.image_platform, null), R.id.image_platform, "field 'imagePlatform'");
        target.imageStadia = finder.castView((View) finder.findOptionalView(source, R.id.image_stadia, null), R.id.image_stadia, "field 'imageStadia'");
        target.layoutPlatform = finder.castView((View) finder.findOptionalView(source, R.id.layout_platform, null), R.id.layout_platform, "field 'layoutPlatform'");
        target.layoutPrice4 = finder.castView((View) finder.findOptionalView(source, R.id.layout_price_4, null), R.id.layout_price_4, "field 'layoutPrice4'");
        target.textLatestSalesTitle = finder.castView((View) finder.findOptionalView(source, R.id.text_latest_sales_title, null), R.id.text_latest_sales_title, "field 'textLatestSalesTitle'");
        target.textNoLatestSales = finder.castView((View) finder.findOptionalView(source, R.id.text_no_latest_sales, null), R.id.text_no_latest_sales, "field 'textNoLatestSales'");
        target.layoutLatestSales = finder.castView((View) finder.findOptionalView(source, R.id.layout_latest_sales, null), R.id.layout_latest_sales, "field 'layoutLatestSales'");
        target.textPriceRangeTitle = finder.castView((View) finder.findOptionalView(source, R.id.text_price_range_title, null), R.id.text_price_range_title, "field 'textPriceRangeTitle'");
        target.textPriceRange = finder.castView((View) finder.findOptionalView(source, R.id.text_price_range, null), R.id.text_price_range, "field 'textPriceRange'");
        target.textSnapshotTime = finder.castView((View) finder.findOptionalView(source, R.id.text_snapshot_time, null), R.id.text_snapshot_time, "field 'textSnapshotTime'");
        target.imagePrice = finder.castView((View) finder.findOptionalView(source, R.id.image_price, null), R.id.image_price, "field 'imagePrice'");
        target.groupPrice = finder.castView((View) finder.findOptionalView(source, R.id.group_price, null), R.id.group_price, "field 'groupPrice'");
        // viewPriceTrend is also a plain View and skips the cast. It is the view whose background
        // updatePriceTrend swaps.
        target.viewPriceTrend = (View) finder.findOptionalView(source, R.id.view_price_trend, null);
        // The two stats columns are optional too, so buildStats depends on them being present in
        // whichever layout was inflated.
        target.layoutStatsLeft = finder.castView((View) finder.findOptionalView(source, R.id.layout_stats_left, null), R.id.layout_stats_left, "field 'layoutStatsLeft'");
        target.layoutStatsRight = finder.castView((View) finder.findOptionalView(source, R.id.layout_stats_right, null), R.id.layout_stats_right, "field 'layoutStatsRight'");
    }

    /**
     * Clears every field that bind assigns, in the same order, so the target holds no views after
     * it is unbound. It does not detach or change the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.viewPlayerCard = null;
        target.container = null;
        target.imageBg = null;
        target.imageTitle = null;
        target.textAccelerateTitle = null;
        target.textAccelerate = null;
        target.imageAccelerate = null;
        target.layoutPlayStyles1 = null;
        target.layoutPlayStyles2 = null;
        target.layoutRoles = null;
        target.groupAccelerate = null;
        target.textPriceTrendTitle = null;
        target.textPriceTrend = null;
        target.imagePriceTrend = null;
        target.mainPriceTextView = null;
        target.price1TextView = null;
        target.price2TextView = null;
        target.price3TextView = null;
        target.price4TextView = null;
        target.imagePriceMain = null;
        target.imagePrice1 = null;
        target.imagePrice2 = null;
        target.imagePrice3 = null;
        target.imagePrice4 = null;
        target.containerPrice = null;
        target.layoutSharedMarketIcons = null;
        target.imagePlatform = null;
        target.imageStadia = null;
        target.layoutPlatform = null;
        target.layoutPrice4 = null;
        target.textLatestSalesTitle = null;
        target.textNoLatestSales = null;
        target.layoutLatestSales = null;
        target.textPriceRangeTitle = null;
        target.textPriceRange = null;
        target.textSnapshotTime = null;
        target.imagePrice = null;
        target.groupPrice = null;
        target.viewPriceTrend = null;
        target.layoutStatsLeft = null;
        target.layoutStatsRight = null;
    }
}
