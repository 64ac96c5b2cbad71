/*
 * Binds the chemistry dialog's recycler, progress bar and text view, on top of the views its
 * parent dialog binds. The parent's bind runs first, as does the parent's unbind. Each of the
 * three lookups is required.
 */
package com.renvevan.mvp.builder.chemistry;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class ChemistryDialog$$ViewBinder<T extends com.renvevan.mvp.builder.chemistry.ChemistryDialog> extends FilterDialog$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.progress_chemistry, "field 'progressChemistry'");
        target.progressChemistry = finder.castView(view, R.id.progress_chemistry, "field 'progressChemistry'");
        view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
        target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
    }

    /**
     * Clears only the three fields set here, after the parent has cleared its own.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recyclerView = null;
        target.progressChemistry = null;
        target.textChemistry = null;
    }
}
