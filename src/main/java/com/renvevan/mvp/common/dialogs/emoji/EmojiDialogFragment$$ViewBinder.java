/*
 * Binds six views of the emoji dialog layout to the fragment's fields and attaches debounced click
 * handlers to the backdrop, the clear label and the keyboard icon. Each lookup throws if its id is
 * missing, or if the view has the wrong type for its field, so a layout without one of these ids
 * fails at bind time. unbind clears the six fields and leaves the listeners in place.
 */
package com.renvevan.mvp.common.dialogs.emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class EmojiDialogFragment$$ViewBinder<T extends EmojiDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
        view = (View) finder.findRequiredView(source, R.id.card_main, "field 'cardMain'");
        target.cardMain = (CardView) finder.castView(view, R.id.card_main, "field 'cardMain'");
        // layout_main is both a field and a click target. Its handler closes the dialog, so a tap
        // on the backdrop dismisses it.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutMain();
            }
        });
        // The clear label's click empties the search field, and that in turn fires the fragment's
        // text watcher.
        view = (View) finder.findRequiredView(source, R.id.text_clear, "field 'textClear' and method 'onClear'");
        target.textClear = (TextView) finder.castView(view, R.id.text_clear, "field 'textClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // image_keyboard has no field, only a click handler, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.image_keyboard, "method 'onImageKeyboard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageKeyboard();
            }
        });
    }

    /**
     * Nulls the fields only. Listeners still set on the views keep calling through the captured
     * target.
     */
    @Override
    public void unbind(T target) {
        target.tabs = null;
        target.pager = null;
        target.cardMain = null;
        target.layoutMain = null;
        target.textClear = null;
        target.editSearch = null;
    }
}
