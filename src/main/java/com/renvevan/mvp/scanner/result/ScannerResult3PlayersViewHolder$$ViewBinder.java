/*
 * Copies the fifteen views of a three-slot result row into the matching fields of a
 * ScannerResult3PlayersViewHolder, and clears them again. bind looks up each id with
 * findRequiredView, which throws with the quoted field text in its message when the id is absent
 * from the row. castView then converts the view to the field's declared type, and unbind sets the
 * same fields back to null. The holder's constructor reaches bind through ButterKnife.bind, so
 * every field assigned here must also be annotated there and present in the row layout.
 */
package com.renvevan.mvp.scanner.result;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type bound on T lets this binder serve the holder class and any subclass of it.
 */
public class ScannerResult3PlayersViewHolder$$ViewBinder<T extends ScannerResult3PlayersViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each slot k uses three ids here: card k, layout_price_k and text_price_k. A missing id
        // throws at that line, so the fields after it are left unassigned.
        target.card1 = finder.castView((View) finder.findRequiredView(source, R.id.card1, "field 'card1'"), R.id.card1, "field 'card1'");
        target.layoutPrice1 = finder.castView((View) finder.findRequiredView(source, R.id.layout_price_1, "field 'layoutPrice1'"), R.id.layout_price_1, "field 'layoutPrice1'");
        target.textPrice1 = finder.castView((View) finder.findRequiredView(source, R.id.text_price_1, "field 'textPrice1'"), R.id.text_price_1, "field 'textPrice1'");
        target.card2 = finder.castView((View) finder.findRequiredView(source, R.id.card2, "field 'card2'"), R.id.card2, "field 'card2'");
        target.layoutPrice2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_price_2, "field 'layoutPrice2'"), R.id.layout_price_2, "field 'layoutPrice2'");
        target.textPrice2 = finder.castView((View) finder.findRequiredView(source, R.id.text_price_2, "field 'textPrice2'"), R.id.text_price_2, "field 'textPrice2'");
        target.card3 = finder.castView((View) finder.findRequiredView(source, R.id.card3, "field 'card3'"), R.id.card3, "field 'card3'");
        target.layoutPrice3 = finder.castView((View) finder.findRequiredView(source, R.id.layout_price_3, "field 'layoutPrice3'"), R.id.layout_price_3, "field 'layoutPrice3'");
        target.textPrice3 = finder.castView((View) finder.findRequiredView(source, R.id.text_price_3, "field 'textPrice3'"), R.id.text_price_3, "field 'textPrice3'");
        // The placeholder images and captions are bound after all three card groups; slot k uses
        // image_not_recognized_k and text_not_recognized_k.
        target.imageNotRecognized1 = finder.castView((View) finder.findRequiredView(source, R.id.image_not_recognized_1, "field 'imageNotRecognized1'"), R.id.image_not_recognized_1, "field 'imageNotRecognized1'");
        target.imageNotRecognized2 = finder.castView((View) finder.findRequiredView(source, R.id.image_not_recognized_2, "field 'imageNotRecognized2'"), R.id.image_not_recognized_2, "field 'imageNotRecognized2'");
        target.imageNotRecognized3 = finder.castView((View) finder.findRequiredView(source, R.id.image_not_recognized_3, "field 'imageNotRecognized3'"), R.id.image_not_recognized_3, "field 'imageNotRecognized3'");
        target.textNotRecognized1 = finder.castView((View) finder.findRequiredView(source, R.id.text_not_recognized_1, "field 'textNotRecognized1'"), R.id.text_not_recognized_1, "field 'textNotRecognized1'");
        target.textNotRecognized2 = finder.castView((View) finder.findRequiredView(source, R.id.text_not_recognized_2, "field 'textNotRecognized2'"), R.id.text_not_recognized_2, "field 'textNotRecognized2'");
        target.textNotRecognized3 = finder.castView((View) finder.findRequiredView(source, R.id.text_not_recognized_3, "field 'textNotRecognized3'"), R.id.text_not_recognized_3, "field 'textNotRecognized3'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the holder keeps no references to the
        // row's views after unbinding.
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
    }
}
