/*
 * Connects a SbcRatingFragment to its inflated screen by filling layoutMain, textNoData and
 * recycler from their ids; each lookup is required, so a layout missing any of them fails at bind
 * time. unbind nulls all three so the fragment keeps no view references after teardown.
 */
package com.renvevan.mvp.sbc_rating.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcRatingFragment$$ViewBinder<T extends SbcRatingFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
        target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.textNoData = null;
        target.recycler = null;
    }
}
