/*
 * Wires the eleven views of a ComparisonThreeInfoViewHolder's layout into its fields, and clears
 * them again. bind looks up each id in source through the Butter Knife Finder, casts the view to
 * the field's type and assigns it. unbind sets every one of those fields back to null. bind has to
 * run before the holder's own bind method touches any field.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.view.View;

import com.renvevan.R;

public class ComparisonThreeInfoViewHolder$$ViewBinder<T extends ComparisonThreeInfoViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each lookup is cast and stored before
        // the next one replaces it.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent. A
        // layout missing any of these ids therefore fails here, not later as a null field.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        // castView converts the found view to the field's declared type, so a view of the wrong
        // class also fails at binding time.
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_value_1, "field 'textValue1'");
        target.textValue1 = finder.castView(view, R.id.text_value_1, "field 'textValue1'");
        view = finder.findRequiredView(source, R.id.text_value_2, "field 'textValue2'");
        target.textValue2 = finder.castView(view, R.id.text_value_2, "field 'textValue2'");
        view = finder.findRequiredView(source, R.id.text_value_3, "field 'textValue3'");
        target.textValue3 = finder.castView(view, R.id.text_value_3, "field 'textValue3'");
        view = finder.findRequiredView(source, R.id.image_left_1, "field 'imageLeft1'");
        target.imageLeft1 = finder.castView(view, R.id.image_left_1, "field 'imageLeft1'");
        view = finder.findRequiredView(source, R.id.image_left_2, "field 'imageLeft2'");
        target.imageLeft2 = finder.castView(view, R.id.image_left_2, "field 'imageLeft2'");
        view = finder.findRequiredView(source, R.id.image_left_3, "field 'imageLeft3'");
        target.imageLeft3 = finder.castView(view, R.id.image_left_3, "field 'imageLeft3'");
        view = finder.findRequiredView(source, R.id.image_right_1, "field 'imageRight1'");
        target.imageRight1 = finder.castView(view, R.id.image_right_1, "field 'imageRight1'");
        view = finder.findRequiredView(source, R.id.image_right_2, "field 'imageRight2'");
        target.imageRight2 = finder.castView(view, R.id.image_right_2, "field 'imageRight2'");
        view = finder.findRequiredView(source, R.id.image_right_3, "field 'imageRight3'");
        target.imageRight3 = finder.castView(view, R.id.image_right_3, "field 'imageRight3'");
        // layoutMain is the root that the holder passes to ThemeUtils to find views by id.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder holds no view references, and calling its bind method would hit
        // null fields.
        target.textTitle = null;
        target.textValue1 = null;
        target.textValue2 = null;
        target.textValue3 = null;
        target.imageLeft1 = null;
        target.imageLeft2 = null;
        target.imageLeft3 = null;
        target.imageRight1 = null;
        target.imageRight2 = null;
        target.imageRight3 = null;
        target.layoutMain = null;
    }
}
