/*
 * Connects BestChemistryDetailsFragment's view fields and click handlers to its inflated layout.
 * bind looks up each view by id, casts it to the field's type and assigns it. It also attaches
 * debounced click listeners that call onStartAnalyze, onClearResults and onOpenSquad. unbind sets
 * the fields back to null and leaves the listeners on the views.
 */
package com.renvevan.mvp.best_chemistry.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.renvevan.R;
import com.github.mmin18.widget.RealtimeBlurView;

public class BestChemistryDetailsFragment$$ViewBinder<T extends com.renvevan.mvp.best_chemistry.details.BestChemistryDetailsFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root view passed to ButterKnife.bind(this, view) in onCreateView.
     * findRequiredView fails when an id is absent from the layout, and the quoted description then
     * names the field or method that needed it. Every lookup must therefore match an id present in
     * screen_best_chemistry_details.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines first requires the view and then casts it to the declared field type,
        // so a view whose class differs from the field's type makes binding fail here rather than
        // later.
        view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
        target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
        view = finder.findRequiredView(source, R.id.text_formation, "field 'textFormation'");
        target.textFormation = finder.castView(view, R.id.text_formation, "field 'textFormation'");
        view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
        target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
        view = finder.findRequiredView(source, R.id.layout_results, "field 'layoutResults'");
        target.layoutResults = finder.castView(view, R.id.layout_results, "field 'layoutResults'");
        view = finder.findRequiredView(source, R.id.recycler_results, "field 'recyclerResults'");
        target.recyclerResults = finder.castView(view, R.id.recycler_results, "field 'recyclerResults'");
        view = finder.findRequiredView(source, R.id.text_best_chemistry, "field 'textBestChemistry'");
        target.textBestChemistry = finder.castView(view, R.id.text_best_chemistry, "field 'textBestChemistry'");
        view = finder.findRequiredView(source, R.id.text_optimization_title, "field 'textOptimizationTitle'");
        target.textOptimizationTitle = finder.castView(view, R.id.text_optimization_title, "field 'textOptimizationTitle'");
        view = finder.findRequiredView(source, R.id.progress_best_chem, "field 'progressBestChem'");
        target.progressBestChem = finder.castView(view, R.id.progress_best_chem, "field 'progressBestChem'");
        view = finder.findRequiredView(source, R.id.text_progress_formation, "field 'textProgressFormation'");
        target.textProgressFormation = finder.castView(view, R.id.text_progress_formation, "field 'textProgressFormation'");
        view = finder.findRequiredView(source, R.id.progress_animation_start, "field 'progressAnimationStart'");
        target.progressAnimationStart = finder.castView(view, R.id.progress_animation_start, "field 'progressAnimationStart'");
        view = finder.findRequiredView(source, R.id.progress_animation_done, "field 'progressAnimationDone'");
        target.progressAnimationDone = finder.castView(view, R.id.progress_animation_done, "field 'progressAnimationDone'");
        // divider2 is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.divider_2, "field 'divider2'");
        target.divider2 = view;
        view = finder.findRequiredView(source, R.id.layout_optimize, "field 'layoutOptimize'");
        target.layoutOptimize = finder.castView(view, R.id.layout_optimize, "field 'layoutOptimize'");
        // This id serves both as a field and as a click target, which is why the description names
        // both.
        view = finder.findRequiredView(source, R.id.view_optimize, "field 'viewOptimize' and method 'onStartAnalyze'");
        target.viewOptimize = view;
        // The debouncing listener ignores further clicks until it has re-enabled itself on the
        // main thread, so a quick double tap calls onStartAnalyze only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler runs on the fragment itself, so the presenter's analyze request
                // always goes through onStartAnalyze.
                target.onStartAnalyze();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.blur_view, "field 'blurView'");
        target.blurView = finder.castView(view, R.id.blur_view, "field 'blurView'");
        view = finder.findRequiredView(source, R.id.image_blur, "field 'imageBlur'");
        target.imageBlur = finder.castView(view, R.id.image_blur, "field 'imageBlur'");
        // The clear button is a field as well as a click target, because updateView shows or hides
        // it depending on whether a result exists.
        view = finder.findRequiredView(source, R.id.text_clear_results, "field 'textClearResults' and method 'onClearResults'");
        target.textClearResults = finder.castView(view, R.id.text_clear_results, "field 'textClearResults'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearResults();
            }
        });
        // text_original_squad gets only a click listener and no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.text_original_squad, "method 'onOpenSquad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenSquad();
            }
        });
    }

    /**
     * After this runs, every bound field is null, so any fragment code that still touches them,
     * such as updateView or a delayed animation callback, would meet null views.
     * text_original_squad has no field and is therefore absent here.
     */
    @Override
    public void unbind(T target) {
        target.textDate = null;
        target.textFormation = null;
        target.textChemistry = null;
        target.layoutResults = null;
        target.recyclerResults = null;
        target.textBestChemistry = null;
        target.textOptimizationTitle = null;
        target.progressBestChem = null;
        target.textProgressFormation = null;
        target.progressAnimationStart = null;
        target.progressAnimationDone = null;
        target.divider2 = null;
        target.layoutOptimize = null;
        target.viewOptimize = null;
        target.layoutMain = null;
        target.blurView = null;
        target.imageBlur = null;
        target.textClearResults = null;
    }
}
