/*
 * Displays one footer ad row in a list. The constructor fills layoutMain through ButterKnife,
 * which uses the binder above. Each bind stores the item, then hands its CounterSource response
 * and current loop position to ViewUtils3.showBcBanner, which fills that container.
 */
package com.renvevan.mvp.common.ads;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.CounterSource;
import app.core.BcFooterAdItem;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class BcFooterItemViewHolder extends BaseViewHolder<BcFooterAdItem> {

    @Bind(R.id.layout_bc_banner)
    ViewGroup layoutMain;

    private BcFooterAdItem item;

    public BcFooterItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(BcFooterAdItem item, int position, ItemClickListener listener) {
        // The item is kept in a field across binds; nothing else in this class reads it.
        this.item = item;
        CounterSource response = item.getResponse();
        ViewUtils3.showBcBanner(layoutMain, response, item.getCurrentLoopPosition());
    }

}
