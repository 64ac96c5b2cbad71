/*
 * Copies the favorites screen's six views onto FavoritesFragment's fields and sends clear-button
 * taps to onClear. bind looks up each id through the finder, which fails on a missing id and names
 * the quoted field, then casts the view to the field's type. unbind nulls the same six fields.
 */
package com.renvevan.mvp.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class FavoritesFragment$$ViewBinder<T extends FavoritesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.valueEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'"), R.id.search_panel_value, "field 'valueEditText'");
        // The clear button view is kept in a local because it both fills the field and receives
        // the debounced click listener that calls onClear.
        View view = (View) finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
        target.valueClearButton = (ImageView) finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.textScreenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
        // This field is a plain View, so it needs no cast.
        target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    }

    @Override
    public void unbind(T target) {
        // The search text watcher is not removed here. The fragment removes it itself in
        // onDestroyView.
        target.valueEditText = null;
        target.valueClearButton = null;
        target.layoutMain = null;
        target.appBarLayout = null;
        target.textScreenTitle = null;
        target.viewToolbarSpace = null;
    }
}
