/*
 * Connects a HomeRowItemViewHolder's view fields to the views found in a row layout, and clears
 * them again. In bind, only text_name is looked up as required, so ButterKnife throws if it is
 * missing. The other seven views are optional lookups, so a layout without them leaves those
 * fields null, which matches their @Nullable declarations. unbind sets all eight fields back to
 * null so the holder no longer references the row's views.
 */
package com.renvevan.mvp.home.tabs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class HomeRowItemViewHolder$$ViewBinder<T extends HomeRowItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        // An optional lookup returns null when the id is absent, and castView passes that null
        // through, so each of these fields may stay null for layouts that lack the view.
        target.imageBg = finder.castView((View) finder.findOptionalView(source, R.id.image_bg, null), R.id.image_bg, "field 'imageBg'");
        target.imageFront = finder.castView((View) finder.findOptionalView(source, R.id.image_front, null), R.id.image_front, "field 'imageFront'");
        target.cardView = finder.castView((View) finder.findOptionalView(source, R.id.card, null), R.id.card, "field 'cardView'");
        target.textPrice = finder.castView((View) finder.findOptionalView(source, R.id.text_price, null), R.id.text_price, "field 'textPrice'");
        target.imageCoins = finder.castView((View) finder.findOptionalView(source, R.id.image_coins, null), R.id.image_coins, "field 'imageCoins'");
        target.mainView = finder.castView((View) finder.findOptionalView(source, R.id.main_layout, null), R.id.main_layout, "field 'mainView'");
        target.imageFullCard = finder.castView((View) finder.findOptionalView(source, R.id.image_full_card, null), R.id.image_full_card, "field 'imageFullCard'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so any field added to bind must also be nulled
        // in this method.
        target.textName = null;
        target.imageBg = null;
        target.imageFront = null;
        target.cardView = null;
        target.textPrice = null;
        target.imageCoins = null;
        target.mainView = null;
        target.imageFullCard = null;
    }
}
