/*
 * Connects ProfileStreakDialog to its inflated layout: bind looks up each required view by id,
 * casts it into the dialog's matching field and attaches two click handlers, while unbind nulls
 * the fields again. Each lookup goes through findRequiredView, which fails with the quoted
 * description when the id is absent, so the layout must provide all six ids.
 */
package com.renvevan.mvp.profile.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ProfileStreakDialog$$ViewBinder<T extends ProfileStreakDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One lookup of the main layout serves as both the layoutMain field and the click target
        // that forwards to onMain.
        View view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMain();
            }
        });
        target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        target.layoutWeeks = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_weeks, "field 'layoutWeeks'"), R.id.layout_weeks, "field 'layoutWeeks'");
        target.textCurrentStreak = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_current_streak, "field 'textCurrentStreak'"), R.id.text_current_streak, "field 'textCurrentStreak'");
        ((View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.layoutWeeks = null;
        target.textCurrentStreak = null;
    }
}
