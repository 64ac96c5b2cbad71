/*
 * Connects the seven view fields of a DivisionItemViewHolder to views looked up by id under the
 * given source, and clears them again. bind fetches each id as a required view, casts it to the
 * field's declared type (two ImageViews, four TextViews and one ViewGroup) and stores it on the
 * target, passing the field description with each lookup and cast. unbind nulls the same seven
 * fields, so the holder no longer refers to the views.
 */
package com.renvevan.mvp.division_rivals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class DivisionItemViewHolder$$ViewBinder<T extends DivisionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imageSelection = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_selection, "field 'imageSelection'"), R.id.image_selection, "field 'imageSelection'");
        target.imageDivision = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_division, "field 'imageDivision'"), R.id.image_division, "field 'imageDivision'");
        target.textPromotion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_promotion, "field 'textPromotion'"), R.id.text_promotion, "field 'textPromotion'");
        target.textRelegation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_relegation, "field 'textRelegation'"), R.id.text_relegation, "field 'textRelegation'");
        target.textPoints = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_points, "field 'textPoints'"), R.id.text_points, "field 'textPoints'");
        // layoutMain comes from R.id.layout_main, the view that DivisionItemViewHolder makes
        // clickable.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textDivision = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_division, "field 'textDivision'"), R.id.text_division, "field 'textDivision'");
    }

    /**
     * The holder's bind dereferences these fields, so after this it needs a fresh bind before it
     * is used again.
     */
    @Override
    public void unbind(T target) {
        target.imageSelection = null;
        target.imageDivision = null;
        target.textPromotion = null;
        target.textRelegation = null;
        target.textPoints = null;
        target.layoutMain = null;
        target.textDivision = null;
    }
}
