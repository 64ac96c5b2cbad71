/*
 * Foot filter row: a left and a right button each post a FootPositionFilter carrying "Left" or
 * "Right" on the event bus and log one analytics event; binding restyles both buttons.
 */
package com.renvevan.mvp.filter.listitems.viewholders.foot;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.Analytics;
import app.core.AnalyticsEvent;
import app.core.FilterFootItem;
import app.core.FootPositionFilter;
import app.core.ButterKnifeViewHolder;
import app.core.ItemClickListener;
import app.core.EventBusHelper;
import com.renvevan.utils.ViewStyler;

public class FilterFootItemViewHolder extends ButterKnifeViewHolder<FilterFootItem> {
    @Bind(2131362150)
    ViewGroup layoutMain;

    public FilterFootItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterFootItem item, int position, ItemClickListener callback) {
        super.bind(item, position, callback);
        // Styling runs on every bind, so a recycled holder gets both buttons restyled.
        highlightFootButtons();
    }

    @OnClick(2131362143)
    void leftFootClicked() {
        onFootSelected("Left");
    }

    @OnClick(2131362144)
    void rightFootClicked() {
        onFootSelected("Right");
    }

    protected void onFootSelected(String foot) {
        // The filter is posted before the analytics event is logged; subclasses overriding this
        // method replace both steps.
        EventBusHelper.post(new FootPositionFilter(foot));
        Analytics.logEvent(new AnalyticsEvent("Filter", "Foot selected"));
    }

    private void highlightFootButtons() {
        ViewStyler.applyButtonStyle(layoutMain, 2131363387, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131363506, 2131100161, 2131100160);
    }
}
