/*
 * Wires the fragment's list and empty-state text from the inflated view, and hooks the text_all
 * view to onAllSbc through a debounced click listener. unbind clears only the two field
 * references; the click listener stays on the view itself.
 */
package com.renvevan.mvp.import_home.analyzed_sbc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ImportAnalyzedSbcFragment$$ViewBinder<T extends ImportAnalyzedSbcFragment> implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, so the layout must contain both views,
        // and castView requires each to match the field's declared type.
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.textNoSbc = finder.castView((View) finder.findRequiredView(source, R.id.text_no_sbc, "field 'textNoSbc'"), R.id.text_no_sbc, "field 'textNoSbc'");

        View view;
        view = (View) finder.findRequiredView(source, R.id.text_all, "method 'onAllSbc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAllSbc();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.textNoSbc = null;
    }
}
