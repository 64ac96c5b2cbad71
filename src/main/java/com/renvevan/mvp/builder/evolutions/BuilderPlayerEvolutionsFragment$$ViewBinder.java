/*
 * Binds the evolutions fragment's views and click handlers by resource id. bind fills the
 * fragment's view fields and wires debounced clicks to its handler methods, and unbind clears the
 * same fields so the fragment stops holding the view tree.
 */
package com.renvevan.mvp.builder.evolutions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class BuilderPlayerEvolutionsFragment$$ViewBinder<T extends BuilderPlayerEvolutionsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the layout, so each bound id must
        // exist in the inflated screen; the string only names the field for that error message.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        // The title view is looked up once and used twice, as a field and as a click target routed
        // to onTitle.
        View view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the title does not
        // navigate up twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onTitle();
                    }
                });
        target.textNoData = finder.castView(finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
        target.layoutRevertToBasePlayer = finder.castView(finder.findRequiredView(source, R.id.layout_revert_to_base_player, "field 'layoutRevertToBasePlayer'"), R.id.layout_revert_to_base_player, "field 'layoutRevertToBasePlayer'");
        // The evolution builder layout is both a field, so its visibility can be toggled, and a
        // click target.
        View view2 = finder.findRequiredView(source, R.id.layout_evolution_builder, "field 'layoutEvolutionBuilder' and method 'onEvolutionBuilder'");
        target.layoutEvolutionBuilder = finder.castView(view2, R.id.layout_evolution_builder, "field 'layoutEvolutionBuilder'");
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onEvolutionBuilder();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onBack();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.text_revert_to_base_player, "method 'onRevertToBase'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onRevertToBase();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the five stored fields are nulled; the click listeners stay on the views.
        target.recyclerView = null;
        target.textTitle = null;
        target.textNoData = null;
        target.layoutRevertToBasePlayer = null;
        target.layoutEvolutionBuilder = null;
    }
}
