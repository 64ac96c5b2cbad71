/*
 * Connects a DivisionRivalsFragment to the views of its inflated layout. bind looks up each view
 * by resource id in the source and stores it into the matching field of the fragment. For the five
 * rank rows, the previous-week layout and the current-week header, it also attaches a click
 * listener that calls the fragment's handler. unbind clears the fields again. bind has to run
 * after the layout is inflated and before any code reads those fields, and after unbind every view
 * field it wrote is null.
 */
package com.renvevan.mvp.division_rivals;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Typed on T so a subclass of DivisionRivalsFragment can be bound too; every field written here is
 * declared on DivisionRivalsFragment itself, which is why none of those fields can be private.
 */
public class DivisionRivalsFragment$$ViewBinder<T extends DivisionRivalsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each pair of lines finds a view and then
        // casts it to the type of the field that stores it, so a layout that drops an id or
        // changes a view's type fails here, while the screen is being created, rather than later
        // when the field is used.
        View view;
        // findRequiredView throws when the id is absent from source. The quoted description names
        // the field in that error, so it should keep matching the field's name.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler_divisions, "field 'recyclerDivision'");
        target.recyclerDivision = finder.castView(view, R.id.recycler_divisions, "field 'recyclerDivision'");
        view = finder.findRequiredView(source, R.id.image_rank1, "field 'imageRank1'");
        target.imageRank1 = finder.castView(view, R.id.image_rank1, "field 'imageRank1'");
        view = finder.findRequiredView(source, R.id.image_rank2, "field 'imageRank2'");
        target.imageRank2 = finder.castView(view, R.id.image_rank2, "field 'imageRank2'");
        view = finder.findRequiredView(source, R.id.image_rank3, "field 'imageRank3'");
        target.imageRank3 = finder.castView(view, R.id.image_rank3, "field 'imageRank3'");
        view = finder.findRequiredView(source, R.id.image_rank4, "field 'imageRank4'");
        target.imageRank4 = finder.castView(view, R.id.image_rank4, "field 'imageRank4'");
        view = finder.findRequiredView(source, R.id.image_rank5, "field 'imageRank5'");
        target.imageRank5 = finder.castView(view, R.id.image_rank5, "field 'imageRank5'");
        // This description names both the field and the click method, because this one lookup
        // serves both the layoutRank1 field and the onRank1 listener below; rows 2 to 5 repeat the
        // same pattern.
        view = finder.findRequiredView(source, R.id.layout_rank1, "field 'layoutRank1' and method 'onRank1'");
        target.layoutRank1 = finder.castView(view, R.id.layout_rank1, "field 'layoutRank1'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread has run the task it posted after the previous click, so a fast double tap calls
        // onRank1 once rather than selecting and loading twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        // The listener keeps a reference to target for as long as the view holds
                        // the listener; unbind nulls the fields but does not remove these
                        // listeners.
                        target.onRank1();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_rank2, "field 'layoutRank2' and method 'onRank2'");
        target.layoutRank2 = finder.castView(view, R.id.layout_rank2, "field 'layoutRank2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onRank2();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_rank3, "field 'layoutRank3' and method 'onRank3'");
        target.layoutRank3 = finder.castView(view, R.id.layout_rank3, "field 'layoutRank3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onRank3();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_rank4, "field 'layoutRank4' and method 'onRank4'");
        target.layoutRank4 = finder.castView(view, R.id.layout_rank4, "field 'layoutRank4'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onRank4();
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_rank5, "field 'layoutRank5' and method 'onRank5'");
        target.layoutRank5 = finder.castView(view, R.id.layout_rank5, "field 'layoutRank5'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onRank5();
                    }
                });
        view = finder.findRequiredView(source, R.id.image_bg_rank1, "field 'imageBgRank1'");
        target.imageBgRank1 = finder.castView(view, R.id.image_bg_rank1, "field 'imageBgRank1'");
        view = finder.findRequiredView(source, R.id.image_bg_rank2, "field 'imageBgRank2'");
        target.imageBgRank2 = finder.castView(view, R.id.image_bg_rank2, "field 'imageBgRank2'");
        view = finder.findRequiredView(source, R.id.image_bg_rank3, "field 'imageBgRank3'");
        target.imageBgRank3 = finder.castView(view, R.id.image_bg_rank3, "field 'imageBgRank3'");
        view = finder.findRequiredView(source, R.id.image_bg_rank4, "field 'imageBgRank4'");
        target.imageBgRank4 = finder.castView(view, R.id.image_bg_rank4, "field 'imageBgRank4'");
        view = finder.findRequiredView(source, R.id.image_bg_rank5, "field 'imageBgRank5'");
        target.imageBgRank5 = finder.castView(view, R.id.image_bg_rank5, "field 'imageBgRank5'");
        view = finder.findRequiredView(source, R.id.text_points_rank1, "field 'textPointsRank1'");
        target.textPointsRank1 = finder.castView(view, R.id.text_points_rank1, "field 'textPointsRank1'");
        view = finder.findRequiredView(source, R.id.text_points_rank2, "field 'textPointsRank2'");
        target.textPointsRank2 = finder.castView(view, R.id.text_points_rank2, "field 'textPointsRank2'");
        view = finder.findRequiredView(source, R.id.text_points_rank3, "field 'textPointsRank3'");
        target.textPointsRank3 = finder.castView(view, R.id.text_points_rank3, "field 'textPointsRank3'");
        view = finder.findRequiredView(source, R.id.text_points_rank4, "field 'textPointsRank4'");
        target.textPointsRank4 = finder.castView(view, R.id.text_points_rank4, "field 'textPointsRank4'");
        view = finder.findRequiredView(source, R.id.text_points_rank5, "field 'textPointsRank5'");
        target.textPointsRank5 = finder.castView(view, R.id.text_points_rank5, "field 'textPointsRank5'");
        view = finder.findRequiredView(source, R.id.recycler_options, "field 'recyclerOptions'");
        target.recyclerOptions = finder.castView(view, R.id.recycler_options, "field 'recyclerOptions'");
        view = finder.findRequiredView(source, R.id.layout_current_week, "field 'layoutCurrentWeek'");
        target.layoutCurrentWeek = finder.castView(view, R.id.layout_current_week, "field 'layoutCurrentWeek'");
        // The previous-week layout is both a stored field and a click target that calls
        // onPreviousWeek.
        view = finder.findRequiredView(source, R.id.layout_previous_week, "field 'layoutPreviousWeek' and method 'onPreviousWeek'");
        target.layoutPreviousWeek = finder.castView(view, R.id.layout_previous_week, "field 'layoutPreviousWeek'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onPreviousWeek();
                    }
                });
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'");
        target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'");
        view = finder.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
        target.layoutNoData = finder.castView(view, R.id.layout_no_data, "field 'layoutNoData'");
        view = finder.findRequiredView(source, R.id.text_last_update, "field 'textLastUpdate'");
        target.textLastUpdate = finder.castView(view, R.id.text_last_update, "field 'textLastUpdate'");
        view = finder.findRequiredView(source, R.id.text_ends, "field 'textEnds'");
        target.textEnds = finder.castView(view, R.id.text_ends, "field 'textEnds'");
        // The current-week header is only a click target: no field receives it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.layout_current_week_header, "method 'onCurrentWeek'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onCurrentWeek();
                    }
                });
    }

    /**
     * Nulls every field that bind assigned, one for one, so the fragment stops referring to the
     * views of a discarded layout. A field added to bind needs a matching line here, or it will
     * keep pointing at the old view.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recyclerDivision = null;
        target.imageRank1 = null;
        target.imageRank2 = null;
        target.imageRank3 = null;
        target.imageRank4 = null;
        target.imageRank5 = null;
        target.layoutRank1 = null;
        target.layoutRank2 = null;
        target.layoutRank3 = null;
        target.layoutRank4 = null;
        target.layoutRank5 = null;
        target.imageBgRank1 = null;
        target.imageBgRank2 = null;
        target.imageBgRank3 = null;
        target.imageBgRank4 = null;
        target.imageBgRank5 = null;
        target.textPointsRank1 = null;
        target.textPointsRank2 = null;
        target.textPointsRank3 = null;
        target.textPointsRank4 = null;
        target.textPointsRank5 = null;
        target.recyclerOptions = null;
        target.layoutCurrentWeek = null;
        target.layoutPreviousWeek = null;
        target.imageBg = null;
        target.layoutData = null;
        target.layoutNoData = null;
        target.textLastUpdate = null;
        target.textEnds = null;
    }
}
