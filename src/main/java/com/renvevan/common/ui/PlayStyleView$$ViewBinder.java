/*
 * Binds PlayStyleView's icon and label fields to the image_play_style and text_play_style views of
 * its layout, casting each to the field's type; unbind sets both to null. findRequiredView fails
 * with the quoted field description if either id is missing.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayStyleView$$ViewBinder<T extends com.renvevan.common.ui.PlayStyleView> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_play_style, "field 'imagePlayStyle'");
        target.imagePlayStyle = finder.castView(view, R.id.image_play_style, "field 'imagePlayStyle'");
        view = finder.findRequiredView(source, R.id.text_play_style, "field 'textPlayStyle'");
        target.textPlayStyle = finder.castView(view, R.id.text_play_style, "field 'textPlayStyle'");
    }

    @Override
    public void unbind(T target) {
        target.imagePlayStyle = null;
        target.textPlayStyle = null;
    }
}
