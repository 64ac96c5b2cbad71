/*
 * Connects the player-row holder's fields to the views of one row layout. Most views are looked up
 * with findRequiredView, which in ButterKnife throws if the id is missing, so a layout must
 * contain every one of them. The horizontal scroll, delete, untradeable and alternative-position
 * views use findOptionalView, which yields null when the id is absent, so layouts that omit them
 * still bind and those fields stay null. No click listeners are set here; the holder's own bind
 * method attaches them for each row. unbind nulls every field that bind assigned.
 */
package com.renvevan.mvp.notifications.players.add_player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class NotificationPlayerSearchViewHolder$$ViewBinder<T extends NotificationPlayerSearchViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // layoutMain and divider are plain View fields, so they are assigned directly without a
        // castView step.
        target.layoutMain = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The card view is cast to GenerationsPitchCardView, so the view with id card must be of
        // that type or the cast fails during binding.
        target.playerCard = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'playerCard'"), R.id.card, "field 'playerCard'");
        target.imageNation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'"), R.id.image_nation, "field 'imageNation'");
        // The five play-style slots are bound separately, one id each, and the holder fills them
        // one by one.
        target.imagePlayStyle1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_play_style_1, "field 'imagePlayStyle1'"), R.id.image_play_style_1, "field 'imagePlayStyle1'");
        target.imagePlayStyle2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_play_style_2, "field 'imagePlayStyle2'"), R.id.image_play_style_2, "field 'imagePlayStyle2'");
        target.imagePlayStyle3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_play_style_3, "field 'imagePlayStyle3'"), R.id.image_play_style_3, "field 'imagePlayStyle3'");
        target.imagePlayStyle4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_play_style_4, "field 'imagePlayStyle4'"), R.id.image_play_style_4, "field 'imagePlayStyle4'");
        target.imagePlayStyle5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_play_style_5, "field 'imagePlayStyle5'"), R.id.image_play_style_5, "field 'imagePlayStyle5'");
        target.textVersionName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_version_name, "field 'textVersionName'"), R.id.text_version_name, "field 'textVersionName'");
        // The price-trend container, its icon and its text are bound as a group; the holder shows
        // or hides the container as one unit.
        target.layoutPriceTrend = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_price_trend, "field 'layoutPriceTrend'"), R.id.layout_price_trend, "field 'layoutPriceTrend'");
        // The trend icon is cast to AppCompatImageView, a narrower type than the plain ImageView
        // used for the other icons.
        target.imagePriceTrend = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_price_trend, "field 'imagePriceTrend'"), R.id.image_price_trend, "field 'imagePriceTrend'");
        target.textPriceTrend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price_trend, "field 'textPriceTrend'"), R.id.text_price_trend, "field 'textPriceTrend'");
        // Price text, coin icon and the price container are bound separately so the whole price
        // block can be hidden through layoutPrice.
        target.textPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.imageCoins = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_coins, "field 'imageCoins'"), R.id.image_coins, "field 'imageCoins'");
        target.layoutPrice = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'"), R.id.layout_price, "field 'layoutPrice'");
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.layoutInner = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_inner, "field 'layoutInner'"), R.id.layout_inner, "field 'layoutInner'");
        // The add icon is required; its click listener is set per row in the holder's bind method.
        target.imageAddPlayer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_add_player, "field 'imageAddPlayer'"), R.id.image_add_player, "field 'imageAddPlayer'");
        // The optional lookups pass null as the description because no error message is needed
        // when the view is absent; castView is still applied to the result.
        target.horizontalScroll = (HorizontalScrollView) finder.castView((View) finder.findOptionalView(source, R.id.horizontal_scroll, null), R.id.horizontal_scroll, "field 'horizontalScroll'");
        target.textDelete = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.text_delete, null), R.id.text_delete, "field 'textDelete'");
        target.textUntradeable = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.text_untradeable, null), R.id.text_untradeable, "field 'textUntradeable'");
        target.textAltPosition = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.text_alt_position, null), R.id.text_alt_position, "field 'textAltPosition'");
    }

    public void unbind(T target) {
        // Optional fields are cleared the same way as required ones, whether or not a view was
        // found for them.
        target.layoutMain = null;
        target.divider = null;
        target.playerCard = null;
        target.imageNation = null;
        target.imagePlayStyle1 = null;
        target.imagePlayStyle2 = null;
        target.imagePlayStyle3 = null;
        target.imagePlayStyle4 = null;
        target.imagePlayStyle5 = null;
        target.textVersionName = null;
        target.layoutPriceTrend = null;
        target.imagePriceTrend = null;
        target.textPriceTrend = null;
        target.textPrice = null;
        target.imageCoins = null;
        target.layoutPrice = null;
        target.textName = null;
        target.layoutInner = null;
        target.imageAddPlayer = null;
        target.horizontalScroll = null;
        target.textDelete = null;
        target.textUntradeable = null;
        target.textAltPosition = null;
    }
}
