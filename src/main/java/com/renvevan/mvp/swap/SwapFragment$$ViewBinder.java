/*
 * Wires the views of a SwapFragment to its fields once its layout exists, and clears those fields
 * again. bind finds each required view by id in the source, casts it to the field's type and
 * stores it. The quoted text passed with each id names the field or method, and the Finder reports
 * it if the view is missing or has the wrong type. The image_question view is not stored; it only
 * gets a debouncing click listener that calls onImageQuestion. unbind nulls every field that bind
 * set, but leaves that click listener on its view.
 */
package com.renvevan.mvp.swap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class SwapFragment$$ViewBinder<T extends SwapFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("ResourceType")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; only the cast result is kept, in the target's
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = (ImageView) finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
        target.tabsPager = (ViewPager) finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
        view = finder.findRequiredView(source, R.id.layout_completed, "field 'layoutCompleted'");
        target.layoutCompleted = (ViewGroup) finder.castView(view, R.id.layout_completed, "field 'layoutCompleted'");
        view = finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
        target.textCompleted = (TextView) finder.castView(view, R.id.text_completed, "field 'textCompleted'");
        view = finder.findRequiredView(source, R.id.progress_completed, "field 'progressCompleted'");
        target.progressCompleted = (ProgressBar) finder.castView(view, R.id.progress_completed, "field 'progressCompleted'");
        view = finder.findRequiredView(source, R.id.switch_notifications, "field 'switchNotifications'");
        target.switchNotifications = (Switch) finder.castView(view, R.id.switch_notifications, "field 'switchNotifications'");
        view = finder.findRequiredView(source, R.id.layout_notifications, "field 'layoutNotifications'");
        target.layoutNotifications = (ViewGroup) finder.castView(view, R.id.layout_notifications, "field 'layoutNotifications'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = (TextView) finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        // Binding a method rather than a field, this view is looked up and must exist, but it is
        // never kept on the target.
        view = finder.findRequiredView(source, R.id.image_question, "method 'onImageQuestion'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do
        // not run onImageQuestion repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageQuestion();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the order bind set them, so the target no longer holds views from
        // a destroyed layout.
        target.imageBg = null;
        target.tabLayout = null;
        target.tabsPager = null;
        target.layoutCompleted = null;
        target.textCompleted = null;
        target.progressCompleted = null;
        target.switchNotifications = null;
        target.layoutNotifications = null;
        target.textDescription = null;
        target.layoutMain = null;
        target.appBarLayout = null;
    }
}
