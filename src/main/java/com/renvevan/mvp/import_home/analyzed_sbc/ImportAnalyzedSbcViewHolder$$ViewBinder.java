/*
 * Looks up the five views of one analyzed-challenge grid cell by id and assigns them to the
 * holder's fields. Each lookup is required, so a cell layout missing any of these ids fails at
 * bind time with an exception naming the field. unbind sets every field back to null.
 */
package com.renvevan.mvp.import_home.analyzed_sbc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportAnalyzedSbcViewHolder$$ViewBinder<T extends ImportAnalyzedSbcViewHolder>  implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts to the field's declared type, so each id must refer to a view of the
        // matching class.
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.imageBg = finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.imageFront = finder.castView((View) finder.findRequiredView(source, R.id.image_front, "field 'imageFront'"), R.id.image_front, "field 'imageFront'");
        target.cardView = finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'cardView'"), R.id.card, "field 'cardView'");
        target.mainView = finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainView'"), R.id.main_layout, "field 'mainView'");
    }

    @Override
    public void unbind(T target) {
        target.textName = null;
        target.imageBg = null;
        target.imageFront = null;
        target.cardView = null;
        target.mainView = null;
    }
}
