/*
 * Connects the swap-players fragment's annotated fields and click handlers to views in an inflated
 * layout. bind looks up each required view by id and casts it into the matching field. For the
 * five tab labels it also attaches a click listener that calls the fragment's tab handler. unbind
 * clears the same seven fields. bind must run before the fragment reads any of these fields.
 */
package com.renvevan.mvp.swap.swap_players;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

@SuppressWarnings("unchecked")
public class SwapPlayersFragment$$ViewBinder<T extends SwapPlayersFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from source. A
        // layout missing any of these views therefore stops binding at the first missing one
        // instead of leaving a null field.
        view = finder.findRequiredView(source, 2131366734, "field 'textNew' and method 'onTabNew'");
        target.textNew = finder.castView(view, 2131366734, "field 'textNew'");
        // The debouncing listener filters rapid repeat clicks, so a double tap runs onTabNew once.
        // The other tab listeners below work the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabNew();
            }
        });
        view = finder.findRequiredView(source, 2131365965, "field 'textActive' and method 'onTabActive'");
        target.textActive = finder.castView(view, 2131365965, "field 'textActive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabActive();
            }
        });
        view = finder.findRequiredView(source, 2131366335, "field 'textExpiring' and method 'onTabExpiring'");
        target.textExpiring = finder.castView(view, 2131366335, "field 'textExpiring'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabExpiring();
            }
        });
        view = finder.findRequiredView(source, 2131366330, "field 'textExpired' and method 'onTabExpired'");
        target.textExpired = finder.castView(view, 2131366330, "field 'textExpired'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabExpired();
            }
        });
        view = finder.findRequiredView(source, 2131365986, "field 'textAll' and method 'onTabAll'");
        target.textAll = finder.castView(view, 2131365986, "field 'textAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabAll();
            }
        });
        // The list and the empty-state text get fields only, with no click handler.
        view = finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'");
        target.recyclerPlayers = finder.castView(view, R.id.recycler_players, "field 'recyclerPlayers'");
        view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
        target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field bound above lets the fragment drop its references to the old view
        // tree.
        target.textNew = null;
        target.textActive = null;
        target.textExpiring = null;
        target.textExpired = null;
        target.textAll = null;
        target.recyclerPlayers = null;
        target.textNoData = null;
    }
}
