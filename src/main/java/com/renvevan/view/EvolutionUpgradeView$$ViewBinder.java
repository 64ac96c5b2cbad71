/*
 * Binds the single TextView with id text into an EvolutionUpgradeView's text field, casting it to
 * TextView, and clears that field again on unbind.
 */
package com.renvevan.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

@SuppressWarnings("ALL")
public class EvolutionUpgradeView$$ViewBinder<T extends EvolutionUpgradeView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    }

    @Override
    public void unbind(T target) {
        target.text = null;
    }
}
