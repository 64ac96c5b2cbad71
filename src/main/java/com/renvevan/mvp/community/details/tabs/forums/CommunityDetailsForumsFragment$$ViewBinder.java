/*
 * Fills the layoutMain and recycler fields of a forums tab fragment from its inflated view through
 * the finder, casting each found view to the field's type, and later sets both fields back to
 * null.
 */
package com.renvevan.mvp.community.details.tabs.forums;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsForumsFragment$$ViewBinder<T extends CommunityDetailsForumsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        // After this, the fragment's layoutMain and recycler stay null until bind runs again with
        // a new view.
        target.layoutMain = null;
        target.recycler = null;
    }
}
