/*
 * Fills the six view fields of ScannerPackDetailsViewHolder from its item view, and clears them
 * again on unbind. bind looks up each id as a required view, which makes ButterKnife's finder
 * throw when the layout lacks that id. Where the field is narrower than View, it then casts the
 * view to the field's type. unbind nulls exactly the same six fields, so any field added to the
 * holder needs a line in both methods.
 */
package com.renvevan.mvp.scanner.pack_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ScannerPackDetailsViewHolder$$ViewBinder<T extends ScannerPackDetailsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // layoutMain and divider are declared as plain View, so they skip the castView step that
        // the other four fields need.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = view;
        view = (View) finder.findRequiredView(source, R.id.horizontal_scroll, "field 'layoutMainContent'");
        target.layoutMainContent = (HorizontalScrollView) finder.castView(view, R.id.horizontal_scroll, "field 'layoutMainContent'");
        view = (View) finder.findRequiredView(source, R.id.layout_player_not_recognized_list_item, "field 'layoutNotRecognized'");
        target.layoutNotRecognized = (ViewGroup) finder.castView(view, R.id.layout_player_not_recognized_list_item, "field 'layoutNotRecognized'");
        view = (View) finder.findRequiredView(source, R.id.text_not_recognized_name, "field 'textNotRecognized'");
        target.textNotRecognized = (TextView) finder.castView(view, R.id.text_not_recognized_name, "field 'textNotRecognized'");
        view = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
        view = (View) finder.findRequiredView(source, R.id.text_not_recognized_add_player, "field 'textNotRecognizedAddPlayer'");
        target.textNotRecognizedAddPlayer = (TextView) finder.castView(view, R.id.text_not_recognized_add_player, "field 'textNotRecognizedAddPlayer'");
    }

    /**
     * Afterwards the holder's bind method would dereference null fields, so a fresh bind through
     * this class must come first.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutMainContent = null;
        target.layoutNotRecognized = null;
        target.textNotRecognized = null;
        target.divider = null;
        target.textNotRecognizedAddPlayer = null;
    }
}
