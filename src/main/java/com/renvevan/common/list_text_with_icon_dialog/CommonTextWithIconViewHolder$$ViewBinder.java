/*
 * Wires the row holder's view fields to the views found by resource id in a list row, and clears
 * them again on unbind. Seven views are required, while image_plus and radio may be absent from
 * the inflated layout.
 */
package com.renvevan.common.list_text_with_icon_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Generic over T, so the same binder serves CommonTextWithIconViewHolder and any subclass of it.
 */
public class CommonTextWithIconViewHolder$$ViewBinder<T extends CommonTextWithIconViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing from
        // source; castView then casts the view to the field's declared type, so a view of another
        // type also fails here.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.image = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.text = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
        target.layoutCommonItem = finder.castView((View) finder.findRequiredView(source, R.id.layout_common_item, "field 'layoutCommonItem'"), R.id.layout_common_item, "field 'layoutCommonItem'");
        target.textGroupTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_group_title, "field 'textGroupTitle'"), R.id.text_group_title, "field 'textGroupTitle'");
        // divider is declared as a plain View, so it is assigned without castView.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.layoutImage = finder.castView((View) finder.findRequiredView(source, R.id.layout_image, "field 'layoutImage'"), R.id.layout_image, "field 'layoutImage'");
        // findOptionalView returns null when the id is missing, leaving imagePlus null; the holder
        // null-checks imagePlus and radioButton before every use.
        target.imagePlus = finder.castView((View) finder.findOptionalView(source, R.id.image_plus, null), R.id.image_plus, "field 'imagePlus'");
        target.radioButton = finder.castView((View) finder.findOptionalView(source, R.id.radio, null), R.id.radio, "field 'radioButton'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.image = null;
        target.text = null;
        target.layoutCommonItem = null;
        target.textGroupTitle = null;
        target.divider = null;
        target.layoutImage = null;
        target.imagePlus = null;
        target.radioButton = null;
    }
}
