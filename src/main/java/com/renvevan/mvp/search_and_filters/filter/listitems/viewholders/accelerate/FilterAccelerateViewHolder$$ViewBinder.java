/*
 * Wires FilterAccelerateViewHolder's fields and click handlers to views found by id in the item
 * layout. bind looks up each required view through the Finder, casts it to the field's declared
 * type and stores it on the target. For each of the fourteen text labels it also installs a
 * debouncing click listener that calls the matching handler on the target. unbind clears all
 * nineteen view references again, and the holder's view fields stay null until bind has run.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.accelerate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T is bounded by the holder type, so the binder can also serve any subclass, since every
 * assignment goes through fields that subclass inherits.
 */
public class FilterAccelerateViewHolder$$ViewBinder<T extends FilterAccelerateViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The root container is bound first; the holder later searches it by id for theme styling
        // and highlighting. findRequiredView fails with the quoted description when the id is
        // missing from the layout, and castView fails when the view is not of the field's type.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'"), R.id.filter_item_expanded, "field 'layoutMain'");
        // One local is reused for each label, so a single lookup feeds both the field and the
        // click listener; the description names both because a missing view breaks both.
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_explosive, "field 'textExplosive' and method 'onExplosive'");
        target.textExplosive = (TextView) finder.castView(view, R.id.text_explosive, "field 'textExplosive'");
        // ButterKnife's DebouncingOnClickListener forwards to doClick only while its shared
        // enabled flag is set, so a second click on any bound label before the next main-thread
        // frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can call it; the listener keeps the
                // holder reachable for as long as the view keeps the listener.
                target.onExplosive();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_lengthy, "field 'textLengthy' and method 'onLengthy'");
        target.textLengthy = (TextView) finder.castView(view, R.id.text_lengthy, "field 'textLengthy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLengthy();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_controlled, "field 'textControlled' and method 'onControlled'");
        target.textControlled = (TextView) finder.castView(view, R.id.text_controlled, "field 'textControlled'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onControlled();
            }
        });
        // The _wcs labels follow the same pattern but call their own handlers, which select a
        // different filter key than the plain labels.
        view = (View) finder.findRequiredView(source, R.id.text_explosive_wcs, "field 'textExplosiveWcs' and method 'onExplosiveWcs'");
        target.textExplosiveWcs = (TextView) finder.castView(view, R.id.text_explosive_wcs, "field 'textExplosiveWcs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExplosiveWcs();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_lengthy_wcs, "field 'textLengthyWcs' and method 'onLengthyWcs'");
        target.textLengthyWcs = (TextView) finder.castView(view, R.id.text_lengthy_wcs, "field 'textLengthyWcs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLengthyWcs();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_controlled_wcs, "field 'textControlledWcs' and method 'onControlledWcs'");
        target.textControlledWcs = (TextView) finder.castView(view, R.id.text_controlled_wcs, "field 'textControlledWcs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onControlledWcs();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_mostly_explosive, "field 'textMostlyExplosive' and method 'onMostlyExplosive'");
        target.textMostlyExplosive = (TextView) finder.castView(view, R.id.text_mostly_explosive, "field 'textMostlyExplosive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMostlyExplosive();
            }
        });
        // The handler called here is onMostlyExplosiveWcx, exactly as the holder declares it, and
        // the description carries that name for error messages.
        view = (View) finder.findRequiredView(source, R.id.text_mostly_explosive_wcs, "field 'textMostlyExplosiveWcs' and method 'onMostlyExplosiveWcx'");
        target.textMostlyExplosiveWcs = (TextView) finder.castView(view, R.id.text_mostly_explosive_wcs, "field 'textMostlyExplosiveWcs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMostlyExplosiveWcx();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_mostly_lengthy, "field 'textMostlyLengthy' and method 'onMostlyLengthy'");
        target.textMostlyLengthy = (TextView) finder.castView(view, R.id.text_mostly_lengthy, "field 'textMostlyLengthy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMostlyLengthy();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_mostly_lengthy_wcs, "field 'textMostlyLengthyWcs' and method 'onMostlyLengthyWcx'");
        target.textMostlyLengthyWcs = (TextView) finder.castView(view, R.id.text_mostly_lengthy_wcs, "field 'textMostlyLengthyWcs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMostlyLengthyWcx();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_controlled_explosive, "field 'textControlledExplosive' and method 'onControlledExplosive'");
        target.textControlledExplosive = (TextView) finder.castView(view, R.id.text_controlled_explosive, "field 'textControlledExplosive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onControlledExplosive();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_controlled_explosive_wcs, "field 'textControlledExplosiveWcs' and method 'onControlledExplosiveWcs'");
        target.textControlledExplosiveWcs = (TextView) finder.castView(view, R.id.text_controlled_explosive_wcs, "field 'textControlledExplosiveWcs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onControlledExplosiveWcs();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_controlled_lengthy, "field 'textControlledLengthy' and method 'onControlledLengthy'");
        target.textControlledLengthy = (TextView) finder.castView(view, R.id.text_controlled_lengthy, "field 'textControlledLengthy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onControlledLengthy();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_controlled_lengthy_wcs, "field 'textControlledLengthyWcs' and method 'onControlledLengthyWcs'");
        target.textControlledLengthyWcs = (TextView) finder.castView(view, R.id.text_controlled_lengthy_wcs, "field 'textControlledLengthyWcs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onControlledLengthyWcs();
            }
        });
        // The four group containers get no listener; the holder only toggles their visibility and
        // restyles their backgrounds.
        target.layoutGroup24_1 = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_group_24_1, "field 'layoutGroup24_1'"), R.id.layout_group_24_1, "field 'layoutGroup24_1'");
        target.layoutGroup24_2 = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_group_24_2, "field 'layoutGroup24_2'"), R.id.layout_group_24_2, "field 'layoutGroup24_2'");
        target.layoutGroup24_3 = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_group_24_3, "field 'layoutGroup24_3'"), R.id.layout_group_24_3, "field 'layoutGroup24_3'");
        target.layoutGroup24_4 = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_group_24_4, "field 'layoutGroup24_4'"), R.id.layout_group_24_4, "field 'layoutGroup24_4'");
    }

    /**
     * Nulls every field that bind assigned, so the holder drops its view references; the click
     * listeners stay on the views and still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textExplosive = null;
        target.textLengthy = null;
        target.textControlled = null;
        target.textExplosiveWcs = null;
        target.textLengthyWcs = null;
        target.textControlledWcs = null;
        target.textMostlyExplosive = null;
        target.textMostlyExplosiveWcs = null;
        target.textMostlyLengthy = null;
        target.textMostlyLengthyWcs = null;
        target.textControlledExplosive = null;
        target.textControlledExplosiveWcs = null;
        target.textControlledLengthy = null;
        target.textControlledLengthyWcs = null;
        target.layoutGroup24_1 = null;
        target.layoutGroup24_2 = null;
        target.layoutGroup24_3 = null;
        target.layoutGroup24_4 = null;
    }
}
