/*
 * Attaches ObjectivesSeasonFragment's view fields to the inflated fragment layout and clears them
 * on unbind. Each id is looked up as required and cast to its field's type, so a missing id or a
 * different widget class fails during bind. text_reset also gets a click handler, routed to the
 * fragment's onResetLevels through ButterKnife's debouncing listener, which drops a repeated click
 * that arrives before the previous one has been handled.
 */
package com.renvevan.mvp.objectives.season;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ObjectivesSeasonFragment$$ViewBinder<T extends ObjectivesSeasonFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView)finder.castView(view, R.id.recycler, "field 'recycler'");
        view = (View)finder.findRequiredView(source, R.id.text_season_name, "field 'textSeasonName'");
        target.textSeasonName = (TextView)finder.castView(view, R.id.text_season_name, "field 'textSeasonName'");
        view = (View)finder.findRequiredView(source, R.id.text_time_left, "field 'textTimeLeft'");
        target.textTimeLeft = (TextView)finder.castView(view, R.id.text_time_left, "field 'textTimeLeft'");
        // The description names both the field and the method, so a failure for this id reports
        // both bindings that depend on it.
        view = (View)finder.findRequiredView(source, R.id.text_reset, "field 'textReset' and method 'onResetLevels'");
        target.textReset = (TextView)finder.castView(view, R.id.text_reset, "field 'textReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onResetLevels();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.switch_show_premium, "field 'switchShowPremium'");
        target.switchShowPremium = (SwitchCompat)finder.castView(view, R.id.switch_show_premium, "field 'switchShowPremium'");
        view = (View)finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'");
        target.layoutSwitch = (ViewGroup)finder.castView(view, R.id.layout_switch, "field 'layoutSwitch'");
    }

    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.textSeasonName = null;
        target.textTimeLeft = null;
        target.textReset = null;
        target.switchShowPremium = null;
        target.layoutSwitch = null;
    }
}
