/*
 * Draws one category row. The category name goes into the text view, the background follows the
 * item's selected flag, and a tap passes the category itself, not the wrapping item, to the click
 * listener.
 */
package com.renvevan.mvp.sbc_best_value.dialogs.categories;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.SbcCategory;
import app.core.SelectableCategoryItem;

public class SbcBestValuesCategoriesDialogViewHolder extends BaseViewHolder<SelectableCategoryItem> {

    @Bind(R.id.text)
    TextView text;

    public SbcBestValuesCategoriesDialogViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SelectableCategoryItem item, int position, ItemClickListener clickListener) {
        SbcCategory category = item.getCategory();
        // With no category, the row gets no new text, background or click handler.
        if (category == null) return;
        text.setText(category.getName());
        applyBackground(item);
        text.setOnClickListener(v ->
        {
            // The dialog acts only on SbcCategory, so passing the category is what makes its
            // highlight and selection work.
            if (clickListener != null) clickListener.onItemClick(category);
        });
    }

    private void applyBackground(SelectableCategoryItem item) {
        if (item.isSelected()) {
            text.setBackgroundDrawable(FbApplication.getResourceHelper().getDrawableRes(R.drawable.bg_sets_challenges_dialog_selected));
        } else {
            text.setBackgroundDrawable(FbApplication.getResourceHelper().getDrawableRes(R.drawable.bg_sets_challenges_dialog_not_selected));
        }
    }
}
