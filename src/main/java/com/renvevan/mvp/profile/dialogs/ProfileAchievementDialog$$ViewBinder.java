/*
 * Binds ProfileAchievementDialog's nine view fields to its content view and routes two taps: the
 * backdrop layout_main to onMain and the title strip to onLayoutTitle. Every id must be present in
 * the dialog's layout, or binding fails when the dialog is created. unbind nulls the fields but
 * not the listeners.
 */
package com.renvevan.mvp.profile.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ProfileAchievementDialog$$ViewBinder<T extends ProfileAchievementDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One lookup of layout_main feeds both the field and the backdrop click, and the
        // description names both uses for the failure message.
        View view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        view = (View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
        // bindAchievement later reads this view's width and height when it builds the image URL.
        view = (View) finder.findRequiredView(source, R.id.image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
        view = (View) finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = (View) finder.findRequiredView(source, R.id.text_xp, "field 'textXp'");
        target.textXp = finder.castView(view, R.id.text_xp, "field 'textXp'");
        view = (View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = (View) finder.findRequiredView(source, R.id.text_unlocked, "field 'textUnlocked'");
        target.textUnlocked = finder.castView(view, R.id.text_unlocked, "field 'textUnlocked'");
        // layout_title is wired only for its click and is stored in no field.
        view = (View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the references in the order they were bound; the listeners on layout_main and
        // layout_title still reference the target.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.imageView = null;
        target.textName = null;
        target.textTitle = null;
        target.textXp = null;
        target.textDescription = null;
        target.textUnlocked = null;
    }
}
