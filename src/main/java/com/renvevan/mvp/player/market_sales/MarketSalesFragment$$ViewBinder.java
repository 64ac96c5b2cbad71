/*
 * ButterKnife view binder for MarketSalesFragment. bind looks up each view by resource id in the
 * source, casts it into the matching fragment field, and sets debounced click listeners that call
 * the fragment's handler methods. Two views are both a field and a click target, and three are
 * click targets only and get no field. unbind clears the fields again. bind must run before the
 * fragment touches any of these fields.
 */
package com.renvevan.mvp.player.market_sales;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class MarketSalesFragment$$ViewBinder<T extends MarketSalesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted description if the id is missing
        // from the source, so every view here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        // castView checks the found view against the field's declared type and reports the same
        // description if the types do not match.
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = (View) finder.findRequiredView(source, R.id.view_player, "field 'playerCard'");
        target.playerCard = finder.castView(view, R.id.view_player, "field 'playerCard'");
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
        target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
        view = (View) finder.findRequiredView(source, R.id.text_avg, "field 'textAvg'");
        target.textAvg = finder.castView(view, R.id.text_avg, "field 'textAvg'");
        view = (View) finder.findRequiredView(source, R.id.text_max, "field 'textMax'");
        target.textMax = finder.castView(view, R.id.text_max, "field 'textMax'");
        view = (View) finder.findRequiredView(source, R.id.text_min, "field 'textMin'");
        target.textMin = finder.castView(view, R.id.text_min, "field 'textMin'");
        view = (View) finder.findRequiredView(source, R.id.text_high, "field 'textHigh'");
        target.textHigh = finder.castView(view, R.id.text_high, "field 'textHigh'");
        view = (View) finder.findRequiredView(source, R.id.text_low, "field 'textLow'");
        target.textLow = finder.castView(view, R.id.text_low, "field 'textLow'");
        // The description names both the field and the handler because this one view supplies
        // textLive and also receives the onSwitchLive click.
        view = (View) finder.findRequiredView(source, R.id.text_live, "field 'textLive' and method 'onSwitchLive'");
        target.textLive = finder.castView(view, R.id.text_live, "field 'textLive'");
        // The debouncing listener lets a quick burst of taps reach the handler only once; the
        // anonymous class captures the final target reference.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onSwitchLive();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_daily, "field 'textDaily' and method 'onSwitchDaily'");
        target.textDaily = finder.castView(view, R.id.text_daily, "field 'textDaily'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onSwitchDaily();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_avg, "field 'imageAvg'");
        target.imageAvg = finder.castView(view, R.id.image_avg, "field 'imageAvg'");
        view = (View) finder.findRequiredView(source, R.id.image_coin_high, "field 'imageCoinHigh'");
        target.imageCoinHigh = finder.castView(view, R.id.image_coin_high, "field 'imageCoinHigh'");
        view = (View) finder.findRequiredView(source, R.id.image_coin_low, "field 'imageCoinLow'");
        target.imageCoinLow = finder.castView(view, R.id.image_coin_low, "field 'imageCoinLow'");
        view = (View) finder.findRequiredView(source, R.id.image_coin_avg, "field 'imageCoinAvg'");
        target.imageCoinAvg = finder.castView(view, R.id.image_coin_avg, "field 'imageCoinAvg'");
        // This view only gets a click listener and no field, so unbind has nothing to clear for it
        // or for layout_type and image_notification.
        view = (View) finder.findRequiredView(source, R.id.layout_sold, "method 'onFilterSold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onFilterSold();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_type, "method 'onFilterType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onFilterType();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_notification, "method 'onAddNotification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onAddNotification();
            }
        });
    }

    /**
     * Sets every bound field back to null; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.playerCard = null;
        target.layoutMain = null;
        target.textNoData = null;
        target.swipeRefreshLayout = null;
        target.chart = null;
        target.textAvg = null;
        target.textMax = null;
        target.textMin = null;
        target.textHigh = null;
        target.textLow = null;
        target.textLive = null;
        target.textDaily = null;
        target.imageAvg = null;
        target.imageCoinHigh = null;
        target.imageCoinLow = null;
        target.imageCoinAvg = null;
    }
}
