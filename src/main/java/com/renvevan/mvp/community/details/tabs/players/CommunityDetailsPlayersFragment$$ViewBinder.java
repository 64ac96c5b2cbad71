/*
 * Binds the players fragment's main layout and recycler fields by id. Unbind sets both fields back
 * to null.
 */
package com.renvevan.mvp.community.details.tabs.players;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsPlayersFragment$$ViewBinder<T extends CommunityDetailsPlayersFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The field here is named recycler, and the same quoted name appears in any lookup
        // failure.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fragment keeps no reference to either view.
        target.layoutMain = null;
        target.recycler = null;
    }
}
