/*
 * Row holder for a FilterTitleItem: the constructor binds textTitle from the item view, and each
 * bind call puts the model's title into it.
 */
package com.renvevan.common.filter_drawers;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.FilterTitleItem;
import app.core.ItemClickListener;

public class FilterTitleViewHolder extends BaseViewHolder<FilterTitleItem> {

    @Bind(R.id.text_title)
    TextView textTitle;

    public FilterTitleViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void bind(FilterTitleItem model, int position, ItemClickListener itemClickListener) {
        textTitle.setText(model.getTitle());
    }

}
