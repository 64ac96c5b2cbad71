/*
 * Extends the base tab binder for the watched-players header. It binds the required title and
 * wires two click targets: image_clear calls onClear and text_all calls onClearText. Both go
 * through DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears only
 * textTitle, after the base fields; the click listeners stay attached to their views.
 */
package com.renvevan.mvp.home.tabs.watched_players;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment$$ViewBinder;

public class WatchedPlayersFragment$$ViewBinder<T extends WatchedPlayersFragment> extends HomeTabBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // The description string names the method being wired, so a missing image_clear view makes
        // ButterKnife throw with that method's name.
        view = finder.findRequiredView(source, R.id.image_clear, "method 'onClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClear();
            }
        });
        // text_all is also a required view; its handler only forwards to the same clear flow.
        view = finder.findRequiredView(source, R.id.text_all, "method 'onClearText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClearText();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.textTitle = null;
    }
}
