/*
 * Binds the three-player scanner row's views to the view holder's fields. The row is three
 * parallel slots, each with a pitch card, a price container and text, a not-recognized image and
 * text, and an options icon, plus one shared main container. bind finds each view by id under the
 * item view, casts it to the field type and stores it. Unlike the dialog binder it attaches no
 * listeners, because the holder sets them on every bind. unbind nulls every field.
 */
package com.renvevan.mvp.scanner.pack_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * Generic over the holder type so the binder also accepts subclasses of the holder.
 */
public class ScannerPackDetails3PlayersViewHolder$$ViewBinder<T extends ScannerPackDetails3PlayersViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The holder later changes this container's margins depending on whether prices are shown.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // Card ids are cast to GenerationsPitchCardView; if the layout declares another view class
        // for them, castView fails during binding.
        target.card1 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card1, "field 'card1'"), R.id.card1, "field 'card1'");
        // Slot 1 price container and text; slots 2 and 3 repeat the pattern with the _2 and _3
        // ids, and the digit in each id must match the field's so a card and its price stay in one
        // slot.
        target.layoutPrice1 = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_price_1, "field 'layoutPrice1'"), R.id.layout_price_1, "field 'layoutPrice1'");
        target.textPrice1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price_1, "field 'textPrice1'"), R.id.text_price_1, "field 'textPrice1'");
        // Second slot: card, price container and price text.
        target.card2 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card2, "field 'card2'"), R.id.card2, "field 'card2'");
        target.layoutPrice2 = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_price_2, "field 'layoutPrice2'"), R.id.layout_price_2, "field 'layoutPrice2'");
        target.textPrice2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price_2, "field 'textPrice2'"), R.id.text_price_2, "field 'textPrice2'");
        // Third slot: card, price container and price text.
        target.card3 = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card3, "field 'card3'"), R.id.card3, "field 'card3'");
        target.layoutPrice3 = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_price_3, "field 'layoutPrice3'"), R.id.layout_price_3, "field 'layoutPrice3'");
        target.textPrice3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price_3, "field 'textPrice3'"), R.id.text_price_3, "field 'textPrice3'");
        // From here the views are grouped by kind rather than by slot; each lookup is independent,
        // so their order does not matter.
        target.imageNotRecognized1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_not_recognized_1, "field 'imageNotRecognized1'"), R.id.image_not_recognized_1, "field 'imageNotRecognized1'");
        target.imageNotRecognized2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_not_recognized_2, "field 'imageNotRecognized2'"), R.id.image_not_recognized_2, "field 'imageNotRecognized2'");
        target.imageNotRecognized3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_not_recognized_3, "field 'imageNotRecognized3'"), R.id.image_not_recognized_3, "field 'imageNotRecognized3'");
        // Captions shown beside the not-recognized images, one per slot.
        target.textNotRecognized1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_not_recognized_1, "field 'textNotRecognized1'"), R.id.text_not_recognized_1, "field 'textNotRecognized1'");
        target.textNotRecognized2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_not_recognized_2, "field 'textNotRecognized2'"), R.id.text_not_recognized_2, "field 'textNotRecognized2'");
        target.textNotRecognized3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_not_recognized_3, "field 'textNotRecognized3'"), R.id.text_not_recognized_3, "field 'textNotRecognized3'");
        // Options icons, one per slot; the holder shows, hides or wires them depending on screen
        // type and price display.
        target.imageOptions1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_options_1, "field 'imageOptions1'"), R.id.image_options_1, "field 'imageOptions1'");
        target.imageOptions2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_options_2, "field 'imageOptions2'"), R.id.image_options_2, "field 'imageOptions2'");
        target.imageOptions3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_options_3, "field 'imageOptions3'"), R.id.image_options_3, "field 'imageOptions3'");
    }

    /**
     * Clears all nineteen view fields; listeners set by the holder remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.card1 = null;
        target.layoutPrice1 = null;
        target.textPrice1 = null;
        target.card2 = null;
        target.layoutPrice2 = null;
        target.textPrice2 = null;
        target.card3 = null;
        target.layoutPrice3 = null;
        target.textPrice3 = null;
        target.imageNotRecognized1 = null;
        target.imageNotRecognized2 = null;
        target.imageNotRecognized3 = null;
        target.textNotRecognized1 = null;
        target.textNotRecognized2 = null;
        target.textNotRecognized3 = null;
        target.imageOptions1 = null;
        target.imageOptions2 = null;
        target.imageOptions3 = null;
    }
}
