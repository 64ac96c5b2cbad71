/*
 * Connects the player price dialog to its layout. bind fills the six view fields by id and routes
 * taps on the current-price label, the minus and plus buttons, close and save to the dialog's
 * handlers. unbind nulls the fields. Each lookup is required, so the layout must contain every id
 * or binding fails.
 */
package com.renvevan.mvp.notifications.players.price_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationPriceDialog$$ViewBinder<T extends NotificationPriceDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This view is both stored and made clickable, so its description names both the field and
        // the method for the missing-view error.
        view = finder.findRequiredView(source, R.id.text_current_price, "field 'textCurrentPrice' and method 'onTextCurrentPrice'");
        target.textCurrentPrice = finder.castView(view, R.id.text_current_price, "field 'textCurrentPrice'");
        // The debouncing listener drops a further tap until the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTextCurrentPrice();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
        target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
        view = finder.findRequiredView(source, R.id.text_percent, "field 'textPercent'");
        target.textPercent = finder.castView(view, R.id.text_percent, "field 'textPercent'");
        // Only single taps are wired here; the dialog adds its own long-press and touch listeners
        // to the same minus and plus views to repeat steps.
        view = finder.findRequiredView(source, R.id.text_minus, "field 'textMinus' and method 'onTextMinus'");
        target.textMinus = finder.castView(view, R.id.text_minus, "field 'textMinus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTextMinus();
            }
        });
        view = finder.findRequiredView(source, R.id.text_plus, "field 'textPlus' and method 'onTextPlus'");
        target.textPlus = finder.castView(view, R.id.text_plus, "field 'textPlus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTextPlus();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // Close and save are only wired to handlers and kept in no field, so unbind leaves them
        // untouched.
        view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.button_save, "method 'onSave'");
        // Save goes through the dialog's own range check before anything reaches the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSave();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textCurrentPrice = null;
        target.editPrice = null;
        target.textPercent = null;
        target.textMinus = null;
        target.textPlus = null;
        target.layoutMain = null;
    }
}
