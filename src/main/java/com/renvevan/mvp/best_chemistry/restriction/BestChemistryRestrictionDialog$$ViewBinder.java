/*
 * Connects the restriction dialog's four view fields and its two click handlers to views in its
 * content. bind looks up each required view by id and casts it into its field. text_premium is
 * wired to onPremium and button_login to onLogin, each through ButterKnife's debouncing listener.
 * unbind clears the four fields only; the two click listeners stay on their views.
 */
package com.renvevan.mvp.best_chemistry.restriction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class BestChemistryRestrictionDialog$$ViewBinder<T extends BestChemistryRestrictionDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_premium_description, "field 'textPremiumDescription'");
        target.textPremiumDescription = finder.castView(view, R.id.text_premium_description, "field 'textPremiumDescription'");
        view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin'");
        target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
        view = finder.findRequiredView(source, R.id.layout_premium, "field 'layoutPremium'");
        target.layoutPremium = finder.castView(view, R.id.layout_premium, "field 'layoutPremium'");
        view = finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin'");
        target.layoutLogin = finder.castView(view, R.id.layout_login, "field 'layoutLogin'");
        view = finder.findRequiredView(source, R.id.text_premium, "method 'onPremium'");
        // The debouncing listener ignores a tap that comes in before its re-enable runs on the
        // main thread, so a quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onPremium();
            }
        });
        view = finder.findRequiredView(source, R.id.button_login, "method 'onLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textPremiumDescription = null;
        target.textLogin = null;
        target.layoutPremium = null;
        target.layoutLogin = null;
    }
}
