/*
 * Shows one checkable entry of the selection list and toggles it on tap. bind records the
 * listener, attaches a click handler and draws the model. A tap flips the model's checked flag,
 * redraws the row, and reports the adapter position and new state to the listener. bindData shows
 * the checkbox only for checked entries, stores that state in the selected field, and then calls
 * applyStyle, which reads that field.
 */
package com.renvevan.common.selection_list_dialog;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.GenericListItemSelectionList;
import app.core.ItemClickListener;
import core.SelectionListItemListener;
import app.core.SelectionListItemModel;
import app.core.ThemeUtils2;

public class SelectionListItemViewHolder extends BaseViewHolder<GenericListItemSelectionList>
{
    @Bind(R.id.layout_main)
    RelativeLayout rootLayout;
    @Bind(R.id.text_name)
    TextView nameTextView;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Stays null when bind receives a listener of another type, and the click handler checks for
     * that.
     */
    private SelectionListItemListener adapter;
    /**
     * Mirrors the model's checked flag from the last bindData call, and applyStyle chooses its
     * colours from it.
     */
    private boolean selected = false;

    public SelectionListItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void applyStyle() {
        // Checked text is bold in the popup_ok colour in both themes. Only unchecked text and the
        // divider colour depend on the theme.
        if (FbApplication.getInstance().isSpecialScreen() || ThemeUtils2.isDarkTheme()) {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }

            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
        } else {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }

            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
        }

        // The checkbox tint is reapplied on every style pass, whatever the theme or state.
        ThemeUtils2.applyCheckboxTint(rootLayout, R.id.checkbox, R.color.popup_ok, R.color.popup_ok);
    }

    private void bindData(SelectionListItemModel item) {
        selected = item.isChecked();
        nameTextView.setText(item.getName());

        // An unchecked entry hides its checkbox with INVISIBLE, which keeps its space, so the row
        // text does not shift when toggled.
        if (item.isChecked()) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(true);
        } else {
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setChecked(false);
        }

        applyStyle();
    }

    @Override
    public void bind(GenericListItemSelectionList item, int position, ItemClickListener adapter) {
        // A listener of any other type leaves the previously stored one in place.
        if (adapter instanceof SelectionListItemListener) {
            this.adapter = (SelectionListItemListener) adapter;
        }

        SelectionListItemModel model = item.getItemModel();

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the same model object that is stored in the adapter row, so onApply later
                // reads this new state.
                model.setChecked(!model.isChecked());
                rebindItem(SelectionListItemViewHolder.this, model);

                if (adapterOf(SelectionListItemViewHolder.this) != null) {
                    // The position is read when the tap happens, so it reflects the row's current
                    // place in the adapter.
                    adapterOf(SelectionListItemViewHolder.this).onItemChecked(getAdapterPosition(), model.isChecked());
                }
            }
        });

        bindData(model);

        // Only the entry flagged as last hides its divider, and it keeps its space.
        if (!item.isLastItem()) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The static helpers let the anonymous click handler reach the private bindData and adapter
     * members of the holder it belongs to.
     */
    static void rebindItem(SelectionListItemViewHolder holder, SelectionListItemModel item) {
        holder.bindData(item);
    }

    static SelectionListItemListener adapterOf(SelectionListItemViewHolder viewHolder) {
        return viewHolder.adapter;
    }
}
