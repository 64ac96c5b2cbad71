/*
 * Binds the card generator fragment's input field, clear button, card view and share button from a
 * view source using a ButterKnife Finder. It also routes taps on the clear and share buttons to
 * the fragment's onClear and onShare. The bind method must run before the fragment touches these
 * fields, and unbind clears the same four fields.
 */
package com.renvevan.mvp.card_generator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CardGeneratorFragment_backendAssets$$ViewBinder<T extends CardGeneratorFragment_backendAssets>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'");
        target.valueEditText = finder.castView(view, R.id.search_panel_value, "field 'valueEditText'");
        view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
        target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        // The debouncing listener ignores a tap arriving right after another, so one gesture
        // cannot clear the input twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.button_share, "field 'buttonShare' and method 'onShare'");
        target.buttonShare = finder.castView(view, R.id.button_share, "field 'buttonShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops the fragment's references to the inflated views.
        target.valueEditText = null;
        target.valueClearButton = null;
        target.cardView = null;
        target.buttonShare = null;
    }
}
