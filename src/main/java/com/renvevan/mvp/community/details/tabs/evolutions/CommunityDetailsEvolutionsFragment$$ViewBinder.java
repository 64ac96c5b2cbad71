/*
 * Connects an evolutions tab fragment to its inflated layout: bind looks up the layout_main and
 * recycler views in the given source, casts them and stores them in the fragment's fields, and
 * unbind clears both fields.
 */
package com.renvevan.mvp.community.details.tabs.evolutions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsEvolutionsFragment$$ViewBinder<T extends CommunityDetailsEvolutionsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is passed along so that a missing or wrongly typed view is
        // reported by the field it was meant for.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recycler = null;
    }
}
