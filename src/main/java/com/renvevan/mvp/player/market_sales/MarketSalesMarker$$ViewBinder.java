/*
 * Looks up the marker's index text, date text and background container in the given source by id,
 * and stores each in the matching field of the target. Binding fails when any of the three is
 * missing or has the wrong type; unbind nulls the same fields.
 */
package com.renvevan.mvp.player.market_sales;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MarketSalesMarker$$ViewBinder<T extends MarketSalesMarker> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_index, "field 'textIndex'");
        target.textIndex = finder.castView(view, R.id.text_index, "field 'textIndex'");
        view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
        target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
        view = finder.findRequiredView(source, R.id.marker_background_view, "field 'layoutBackground'");
        target.layoutBackground = finder.castView(view, R.id.marker_background_view, "field 'layoutBackground'");
    }

    /**
     * Only the marker's references to the views are cleared.
     */
    @Override
    public void unbind(T target) {
        target.textIndex = null;
        target.textDate = null;
        target.layoutBackground = null;
    }
}
