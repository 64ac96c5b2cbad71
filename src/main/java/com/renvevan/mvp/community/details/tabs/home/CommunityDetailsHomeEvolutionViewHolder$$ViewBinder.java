/*
 * Fills the view holder's fourteen view fields from an inflated item layout and clears them again.
 * bind looks up each resource ID under source through the ButterKnife Finder, which fails with the
 * quoted field description when a view is absent, and then casts the view to the field's declared
 * type. unbind sets every field back to null so the holder no longer points at those views. bind
 * must run before any code reads the fields, and after unbind they stay null until bind runs
 * again.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsHomeEvolutionViewHolder$$ViewBinder<T extends com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomeEvolutionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The cast that follows checks it against the target
        // field's type, and a mismatch fails with the same field description.
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
        target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
        view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
        target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
        view = finder.findRequiredView(source, R.id.text_price_points, "field 'textPricePoints'");
        target.textPricePoints = finder.castView(view, R.id.text_price_points, "field 'textPricePoints'");
        view = finder.findRequiredView(source, R.id.text_price_coins, "field 'textPriceCoins'");
        target.textPriceCoins = finder.castView(view, R.id.text_price_coins, "field 'textPriceCoins'");
        view = finder.findRequiredView(source, R.id.text_evolutions_count, "field 'textEvolutionsCount'");
        target.textEvolutionsCount = finder.castView(view, R.id.text_evolutions_count, "field 'textEvolutionsCount'");
        // divider1 is declared as a plain View, so the found view is assigned directly with no
        // cast.
        view = finder.findRequiredView(source, R.id.divider_1, "field 'divider1'");
        target.divider1 = view;
        view = finder.findRequiredView(source, R.id.image_points, "field 'imagePoints'");
        target.imagePoints = finder.castView(view, R.id.image_points, "field 'imagePoints'");
        view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
        target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
        view = finder.findRequiredView(source, R.id.author_view, "field 'authorView'");
        target.authorView = finder.castView(view, R.id.author_view, "field 'authorView'");
        view = finder.findRequiredView(source, R.id.text_author, "field 'textAuthor'");
        target.textAuthor = finder.castView(view, R.id.text_author, "field 'textAuthor'");
        view = finder.findRequiredView(source, R.id.text_times_created, "field 'textTimesCreated'");
        target.textTimesCreated = finder.castView(view, R.id.text_times_created, "field 'textTimesCreated'");
        // groupAuthor is a ConstraintLayout Group, so it is resolved by ID like any other view.
        // The holder uses it to show or hide the views it references in one call.
        view = finder.findRequiredView(source, R.id.group_author, "field 'groupAuthor'");
        target.groupAuthor = finder.castView(view, R.id.group_author, "field 'groupAuthor'");
        view = finder.findRequiredView(source, R.id.text_date_time, "field 'textDateTime'");
        target.textDateTime = finder.castView(view, R.id.text_date_time, "field 'textDateTime'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here in the same order, so none keeps a reference
        // to the detached layout.
        target.layoutMain = null;
        target.playerCard = null;
        target.imageOptions = null;
        target.textPricePoints = null;
        target.textPriceCoins = null;
        target.textEvolutionsCount = null;
        target.divider1 = null;
        target.imagePoints = null;
        target.imagePrice = null;
        target.authorView = null;
        target.textAuthor = null;
        target.textTimesCreated = null;
        target.groupAuthor = null;
        target.textDateTime = null;
    }
}
