/*
 * Fills each view field of a SnapshotView from the bound layout, and clears those fields again.
 * bind looks up fourteen views as required and five as optional, and casts each to its field's
 * type. unbind nulls the same nineteen fields so the target no longer holds the views.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SnapshotView$$ViewBinder<T extends SnapshotView> implements ButterKnife.ViewBinder<T> {
    /**
     * A required lookup fails when its id is missing, and the failure message names the field
     * through the description string. So every layout bound here must contain all fourteen
     * required ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.viewPlayerCard = finder.castView(finder.findRequiredView(source, R.id.view_player_card, "field 'viewPlayerCard'"), R.id.view_player_card, "field 'viewPlayerCard'");
        target.cardContainer = finder.castView(finder.findRequiredView(source, R.id.player_card_container, "field 'cardContainer'"), R.id.player_card_container, "field 'cardContainer'");
        target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        target.imagePlayerBg = finder.castView(finder.findRequiredView(source, R.id.image_player_bg, "field 'imagePlayerBg'"), R.id.image_player_bg, "field 'imagePlayerBg'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.layoutBottom = finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
        // dividerName is a plain View, so the found view is assigned directly with no castView.
        target.dividerName = finder.findRequiredView(source, R.id.divider_name, "field 'dividerName'");
        target.textVersion = finder.castView(finder.findRequiredView(source, R.id.text_version, "field 'textVersion'"), R.id.text_version, "field 'textVersion'");
        target.textSnapshot = finder.castView(finder.findRequiredView(source, R.id.text_snapshot, "field 'textSnapshot'"), R.id.text_snapshot, "field 'textSnapshot'");
        target.imageVersion = finder.castView(finder.findRequiredView(source, R.id.image_version, "field 'imageVersion'"), R.id.image_version, "field 'imageVersion'");
        target.imagePlay = finder.castView(finder.findRequiredView(source, R.id.image_play, "field 'imagePlay'"), R.id.image_play, "field 'imagePlay'");
        target.imageApple = finder.castView(finder.findRequiredView(source, R.id.image_apple, "field 'imageApple'"), R.id.image_apple, "field 'imageApple'");
        target.imageLogo = finder.castView(finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'"), R.id.image_logo, "field 'imageLogo'");
        target.textRenvevanLogo = finder.castView(finder.findRequiredView(source, R.id.text_renvevan_logo, "field 'textRenvevanLogo'"), R.id.text_renvevan_logo, "field 'textRenvevanLogo'");
        // Optional lookups pass a null description, so a missing view leaves the field null
        // instead of failing. castView still gets the field name to use in its message if the cast
        // goes wrong. These five ids may be present in some layouts and absent from others.
        target.priceBoxContainer = finder.castView(finder.findOptionalView(source, R.id.player_price_box_container, null), R.id.player_price_box_container, "field 'priceBoxContainer'");
        target.chart = finder.castView(finder.findOptionalView(source, R.id.chart, null), R.id.chart, "field 'chart'");
        target.textGraphTitle = finder.castView(finder.findOptionalView(source, R.id.text_7_days_graph, null), R.id.text_7_days_graph, "field 'textGraphTitle'");
        target.textTitle = finder.castView(finder.findOptionalView(source, R.id.text_title, null), R.id.text_title, "field 'textTitle'");
        target.imagePriceBox = finder.castView(finder.findOptionalView(source, R.id.image_price_box, null), R.id.image_price_box, "field 'imagePriceBox'");
    }

    /**
     * unbind must clear every field that bind set. A field added to bind without a matching line
     * here would keep its view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.viewPlayerCard = null;
        target.cardContainer = null;
        target.container = null;
        target.imagePlayerBg = null;
        target.textName = null;
        target.layoutBottom = null;
        target.dividerName = null;
        target.textVersion = null;
        target.textSnapshot = null;
        target.imageVersion = null;
        target.imagePlay = null;
        target.imageApple = null;
        target.imageLogo = null;
        target.textRenvevanLogo = null;
        target.priceBoxContainer = null;
        target.chart = null;
        target.textGraphTitle = null;
        target.textTitle = null;
        target.imagePriceBox = null;
    }
}
