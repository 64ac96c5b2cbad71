/*
 * Connects the nine view fields of FilterCln3ItemsViewHolder to views found by id in source, and
 * clears them in unbind. The fields are an image, a label and a container for each of three slots.
 * Each lookup goes through the ButterKnife finder and is cast to the field's declared type. unbind
 * nulls the same nine fields, so the two lists must change together.
 */
package com.renvevan.common.filter_drawers.cln;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterCln3ItemsViewHolder$$ViewBinder<T extends FilterCln3ItemsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it holds each found view just long enough to cast and store it.
        View view;
        // A missing id makes findRequiredView fail at that lookup, so the layout must provide all
        // nine ids.
        view = finder.findRequiredView(source, R.id.image_first, "field 'imageFirst'");
        target.imageFirst = finder.castView(view, R.id.image_first, "field 'imageFirst'");
        view = finder.findRequiredView(source, R.id.text_first, "field 'textFirst'");
        target.textFirst = finder.castView(view, R.id.text_first, "field 'textFirst'");
        view = finder.findRequiredView(source, R.id.layout_first, "field 'layoutFirst'");
        target.layoutFirst = finder.castView(view, R.id.layout_first, "field 'layoutFirst'");
        view = finder.findRequiredView(source, R.id.image_second, "field 'imageSecond'");
        target.imageSecond = finder.castView(view, R.id.image_second, "field 'imageSecond'");
        view = finder.findRequiredView(source, R.id.text_second, "field 'textSecond'");
        target.textSecond = finder.castView(view, R.id.text_second, "field 'textSecond'");
        view = finder.findRequiredView(source, R.id.layout_second, "field 'layoutSecond'");
        target.layoutSecond = finder.castView(view, R.id.layout_second, "field 'layoutSecond'");
        view = finder.findRequiredView(source, R.id.image_third, "field 'imageThird'");
        target.imageThird = finder.castView(view, R.id.image_third, "field 'imageThird'");
        view = finder.findRequiredView(source, R.id.text_third, "field 'textThird'");
        target.textThird = finder.castView(view, R.id.text_third, "field 'textThird'");
        view = finder.findRequiredView(source, R.id.layout_third, "field 'layoutThird'");
        target.layoutThird = finder.castView(view, R.id.layout_third, "field 'layoutThird'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's view fields are null until it is bound again.
        target.imageFirst = null;
        target.textFirst = null;
        target.layoutFirst = null;
        target.imageSecond = null;
        target.textSecond = null;
        target.layoutSecond = null;
        target.imageThird = null;
        target.textThird = null;
        target.layoutThird = null;
    }
}
