/*
 * Connects the swap-rewards fragment's two tab labels and its list to views in the layout. bind
 * looks each one up as a required view and wires the tab labels' clicks to onTabPlayers and
 * onTabPacks. unbind clears the three fields.
 */
package com.renvevan.mvp.swap.swap_rewards;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

@SuppressWarnings("unchecked")
public class SwapRewardsFragment$$ViewBinder<T extends SwapRewardsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131366891, "field 'textPlayers' and method 'onTabPlayers'");
        target.textPlayers = finder.castView(view, 2131366891, "field 'textPlayers'");
        // The debouncing listener filters rapid repeat clicks, so one tap switches the tab once;
        // the packs label below works the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabPlayers();
            }
        });
        view = finder.findRequiredView(source, 2131366844, "field 'textPacks' and method 'onTabPacks'");
        target.textPacks = finder.castView(view, 2131366844, "field 'textPacks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabPacks();
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the view tree bound above.
        target.textPlayers = null;
        target.textPacks = null;
        target.recyclerView = null;
    }
}
