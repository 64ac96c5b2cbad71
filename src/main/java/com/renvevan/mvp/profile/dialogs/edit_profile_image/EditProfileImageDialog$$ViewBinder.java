/*
 * Connects EditProfileImageDialog to its layout: bind finds each required view by id, stores three
 * of them in the dialog's fields and attaches debounced click handlers to six views, while unbind
 * nulls the three fields. findRequiredView fails with the quoted description when an id is
 * missing, so the layout must provide all eight ids.
 */
package com.renvevan.mvp.profile.dialogs.edit_profile_image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EditProfileImageDialog$$ViewBinder<T extends EditProfileImageDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single lookup serves as both the layoutMain field and the view that forwards clicks to
        // onMain.
        View view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMain();
            }
        });
        target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        ((View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutTitle();
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_player, "method 'onPlayer'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayer();
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_version, "method 'onVersion'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVersion();
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_nation, "method 'onNation'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNation();
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_club, "method 'onClub'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClub();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind remain on the views.
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
    }
}
