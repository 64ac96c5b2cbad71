/*
 * Connects MultiSizeAdsItemViewHolder2 to its layout: bind looks up the required ad container by
 * id and casts it into the holder's field, and unbind sets that field to null so the holder stops
 * referencing the view.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MultiSizeAdsItemViewHolder2$$ViewBinder<T extends MultiSizeAdsItemViewHolder2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.layoutMiddelAdAddaptr = finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr'"), R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMiddelAdAddaptr = null;
    }
}
