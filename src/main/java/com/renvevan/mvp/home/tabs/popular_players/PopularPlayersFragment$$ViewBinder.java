/*
 * Extends the base tab binder for the popular-players header. It calls super first so the base
 * fields are bound before the required divider and text_title views. unbind likewise clears the
 * base fields and then these two.
 */
package com.renvevan.mvp.home.tabs.popular_players;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment$$ViewBinder;

public class PopularPlayersFragment$$ViewBinder<T extends PopularPlayersFragment> extends HomeTabBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider is kept as a plain View, so no cast is needed.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.divider = null;
        target.textTitle = null;
    }
}
