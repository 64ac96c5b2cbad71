/*
 * Fills the four row fields of a market index list item from its inflated view, failing if any of
 * those views is missing, and nulls them again in unbind. Unlike the dialog binders, it attaches
 * no click listeners; the row's click handler is set per item by the view holder.
 */
package com.renvevan.mvp.notifications.market.index_dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MarketIndexItemViewHolder$$ViewBinder<T extends MarketIndexItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
        target.rootLayout = finder.castView(view, R.id.layout_main, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.image_picture, "field 'iconImageView'");
        target.iconImageView = finder.castView(view, R.id.image_picture, "field 'iconImageView'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider is a plain View, so no cast is needed.
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.iconImageView = null;
        target.nameTextView = null;
        target.divider = null;
    }
}
