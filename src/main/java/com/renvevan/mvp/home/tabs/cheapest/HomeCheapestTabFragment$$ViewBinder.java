/*
 * Finds the cheapest tab's root layout and list view in the inflated screen, stores them on the
 * fragment, and clears both on unbind.
 */
package com.renvevan.mvp.home.tabs.cheapest;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class HomeCheapestTabFragment$$ViewBinder<T extends HomeCheapestTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView fail, with the quoted field name in the message.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recyclerView = null;
    }
}
