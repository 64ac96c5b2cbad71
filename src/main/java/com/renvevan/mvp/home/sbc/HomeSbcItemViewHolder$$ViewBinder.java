/*
 * Assigns the six view fields of a HomeSbcItemViewHolder from the views under source and nulls
 * them in unbind, following ButterKnife's ViewBinder contract. Every lookup is required, so the
 * item layout must contain text_name, image_bg, image_front, text_price, image_coins and
 * main_layout, each with a type that matches its cast. The field description string names the
 * field when a lookup or cast fails.
 */
package com.renvevan.mvp.home.sbc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class HomeSbcItemViewHolder$$ViewBinder<T extends HomeSbcItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.imageFront = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_front, "field 'imageFront'"), R.id.image_front, "field 'imageFront'");
        target.textPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.imageCoins = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_coins, "field 'imageCoins'"), R.id.image_coins, "field 'imageCoins'");
        target.mainView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainView'"), R.id.main_layout, "field 'mainView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views, so any use of them after
        // unbind sees null.
        target.textName = null;
        target.imageBg = null;
        target.imageFront = null;
        target.textPrice = null;
        target.imageCoins = null;
        target.mainView = null;
    }
}
