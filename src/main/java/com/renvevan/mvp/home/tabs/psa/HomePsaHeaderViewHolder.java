/*
 * Shows the title of a PSA section header row, binding its one text view once in the constructor.
 */
package com.renvevan.mvp.home.tabs.psa;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.PsaHeaderItem;

public class HomePsaHeaderViewHolder extends BaseViewHolder<PsaHeaderItem> {

    @Bind(R.id.text_title) TextView textTitle;

    public HomePsaHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PsaHeaderItem item, int position, ItemClickListener context) {
        // A null title leaves the text as it was, so a recycled row keeps its previous title.
        if (item.getTitle() != null) {
            textTitle.setText(item.getTitle());
        }
    }

}
