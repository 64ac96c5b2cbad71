/*
 * Shows one FormationRow as up to three clickable text cells. bind fills each cell from the row's
 * first, second and third model, or hides it when that model is null. Backgrounds are drawn from
 * each model's selected flag. Selection lives in the FormationModel objects, not in the views, so
 * a recycled holder repaints correctly on the next bind. A tap selects that model, deselects its
 * row siblings, repaints the row and forwards the model to the listener.
 */
package com.renvevan.common.filter_drawers.formation;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.FormationModel;
import app.core.FormationRow;
import app.core.ItemClickListener;

public class Formation3ItemsViewHolder extends BaseViewHolder<FormationRow> {

    @Bind(R.id.text_first)
    TextView textFirst;

    @Bind(R.id.text_second)
    TextView textSecond;

    @Bind(R.id.text_third)
    TextView textThird;

    /**
     * Set on every bind from the adapter's listener and used by the click handlers.
     */
    private FormationItemListener listener;

    public Formation3ItemsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FormationRow item, int position, ItemClickListener listener) {
        final FormationModel first = item.getFirst();
        final FormationModel second = item.getSecond();
        final FormationModel third = item.getThird();
        // The cast throws if the adapter passes any other ItemClickListener type. A null passes
        // through, and clicks then only repaint.
        this.listener = (FormationItemListener) listener;
        // Backgrounds are set from model state before the texts, so a reused holder never keeps
        // the previous row's highlight.
        updateBackgrounds(item);
        if (first != null) {
            textFirst.setText(first.getName());
            textFirst.setVisibility(View.VISIBLE);
            // The lambda captures this row's models. A later bind replaces it, so a recycled view
            // never acts on an old row.
            textFirst.setOnClickListener((view) -> onFirstClicked(first, second, third, item, view));
        } else {
            // INVISIBLE rather than GONE keeps the empty slot, so the remaining cells stay in
            // their columns.
            textFirst.setVisibility(View.INVISIBLE);
            // The listener is cleared so that tapping a hidden cell in a recycled view does
            // nothing.
            textFirst.setOnClickListener(null);
        }
        if (second != null) {
            textSecond.setText(second.getName());
            textSecond.setVisibility(View.VISIBLE);
            textSecond.setOnClickListener((view) -> onSecondClicked(first, second, third, item, view));
        } else {
            textSecond.setVisibility(View.INVISIBLE);
            textSecond.setOnClickListener(null);
        }

        if (third != null) {
            textThird.setText(third.getName());
            textThird.setVisibility(View.VISIBLE);
            textThird.setOnClickListener((view) -> onThirdClicked(first, second, third, item, view));
        } else {
            textThird.setVisibility(View.INVISIBLE);
            textThird.setOnClickListener(null);
        }
    }

    private void onFirstClicked(FormationModel first, FormationModel second, FormationModel third, FormationRow item, View view) {
        // first is never null here, because this handler is only installed when first is non-null.
        // Only its siblings need checks.
        first.setSelected(true);
        if (second != null) {
            second.setSelected(false);
        }
        if (third != null) {
            third.setSelected(false);
        }
        // Only this row is repainted. Other rows are left to whatever else updates the adapter.
        updateBackgrounds(item);
        if (listener != null) {
            listener.onItemClick(first);
        }
    }

    private void onSecondClicked(FormationModel first, FormationModel second, FormationModel third, FormationRow item, View view) {
        if (first != null) {
            first.setSelected(false);
        }
        second.setSelected(true);
        if (third != null) {
            third.setSelected(false);
        }
        updateBackgrounds(item);
        if (listener != null) {
            listener.onItemClick(second);
        }
    }

    private void onThirdClicked(FormationModel first, FormationModel second, FormationModel third, FormationRow item, View view) {
        if (first != null) {
            first.setSelected(false);
        }
        if (second != null) {
            second.setSelected(false);
        }
        third.setSelected(true);
        updateBackgrounds(item);
        if (listener != null) {
            listener.onItemClick(third);
        }
    }

    /**
     * Reads the models through item, not the captured arguments. A null slot gets the not-selected
     * background. For example, with first selected and third null, the cells show selected, not
     * selected, not selected.
     */
    private void updateBackgrounds(FormationRow item) {
        if (item.getFirst() != null && item.getFirst().isSelected()) {
            textFirst.setBackground(FbApplication.getApp().getDrawableById(R.drawable.bg_filter_item_selected));
        } else {
            textFirst.setBackground(FbApplication.getApp().getDrawableById(R.drawable.bg_filter_item_not_selected));
        }
        if (item.getSecond() != null && item.getSecond().isSelected()) {
            textSecond.setBackground(FbApplication.getApp().getDrawableById(R.drawable.bg_filter_item_selected));
        } else {
            textSecond.setBackground(FbApplication.getApp().getDrawableById(R.drawable.bg_filter_item_not_selected));
        }
        if (item.getThird() != null && item.getThird().isSelected()) {
            textThird.setBackground(FbApplication.getApp().getDrawableById(R.drawable.bg_filter_item_selected));
        } else {
            textThird.setBackground(FbApplication.getApp().getDrawableById(R.drawable.bg_filter_item_not_selected));
        }
    }

}
