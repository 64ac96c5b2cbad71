/*
 * Wires ChemStyleBoostsDialog to its layout. bind looks up eighteen required views, casts each
 * into the matching dialog field, and attaches debounced click listeners that call the dialog's
 * onMain and onLayoutTitle. unbind nulls those same eighteen fields. The dialog calls bind after
 * setContentView, so every id must exist in that layout or binding fails.
 */
package com.renvevan.mvp.chemstyle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ChemStyleBoostsDialog$$ViewBinder<T extends ChemStyleBoostsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local holds each view that needs both a field and a listener. It is reused for the
        // title view, which gets a listener but no field.
        View view;
        // The description names both the field and the method, so a missing layout_main reports
        // both bindings that depend on it.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap on the background calls onMain only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        // From here on, the lookups bind fields only. Each description names its field, so a
        // missing or mistyped view is reported by name.
        target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        target.textPac = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pac, "field 'textPac'"), R.id.text_pac, "field 'textPac'");
        target.textSho = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sho, "field 'textSho'"), R.id.text_sho, "field 'textSho'");
        target.textPas = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pas, "field 'textPas'"), R.id.text_pas, "field 'textPas'");
        target.textDri = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_dri, "field 'textDri'"), R.id.text_dri, "field 'textDri'");
        target.textDef = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_def, "field 'textDef'"), R.id.text_def, "field 'textDef'");
        target.textPhy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_phy, "field 'textPhy'"), R.id.text_phy, "field 'textPhy'");
        target.imagePac = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_pac, "field 'imagePac'"), R.id.image_pac, "field 'imagePac'");
        target.imageSho = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_sho, "field 'imageSho'"), R.id.image_sho, "field 'imageSho'");
        target.imagePas = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_pas, "field 'imagePas'"), R.id.image_pas, "field 'imagePas'");
        target.imageDri = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_dri, "field 'imageDri'"), R.id.image_dri, "field 'imageDri'");
        target.imageDef = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_def, "field 'imageDef'"), R.id.image_def, "field 'imageDef'");
        target.imagePhy = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_phy, "field 'imagePhy'"), R.id.image_phy, "field 'imagePhy'");
        // The dialog fills these three position labels and makes them visible only when the
        // positions string has enough entries.
        target.textPosition1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_position_1, "field 'textPosition1'"), R.id.text_position_1, "field 'textPosition1'");
        target.textPosition2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_position_2, "field 'textPosition2'"), R.id.text_position_2, "field 'textPosition2'");
        target.textPosition3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_position_3, "field 'textPosition3'"), R.id.text_position_3, "field 'textPosition3'");
        // layout_title is looked up only to attach its listener. No field holds it, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    /**
     * Clears every field set in bind so the dialog keeps no references to the views. The click
     * listeners stay attached to the views themselves.
     */
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textPac = null;
        target.textSho = null;
        target.textPas = null;
        target.textDri = null;
        target.textDef = null;
        target.textPhy = null;
        target.imagePac = null;
        target.imageSho = null;
        target.imagePas = null;
        target.imageDri = null;
        target.imageDef = null;
        target.imagePhy = null;
        target.textPosition1 = null;
        target.textPosition2 = null;
        target.textPosition3 = null;
    }
}
