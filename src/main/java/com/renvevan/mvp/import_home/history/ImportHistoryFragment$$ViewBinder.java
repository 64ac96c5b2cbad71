/*
 * Connects an ImportHistoryFragment to its layout. bind finds each required view by id, casts it
 * into the matching fragment field, and puts debounced click listeners on the club and performance
 * tab containers, which call onClubTab and onPerformanceTab. unbind nulls every field that bind
 * set, which the fragment relies on once its view is destroyed.
 */
package com.renvevan.mvp.import_home.history;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ImportHistoryFragment$$ViewBinder<T extends ImportHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id text_last_import fills the field textLastUpdate. The description string names the
        // field, so a missing or wrongly typed view raises an error that points at it.
        view = (View) finder.findRequiredView(source, R.id.text_last_import, "field 'textLastUpdate'");
        target.textLastUpdate = finder.castView(view, R.id.text_last_import, "field 'textLastUpdate'");
        view = (View) finder.findRequiredView(source, R.id.text_current_price, "field 'textCurrentPrice'");
        target.textCurrentPrice = finder.castView(view, R.id.text_current_price, "field 'textCurrentPrice'");
        view = (View) finder.findRequiredView(source, R.id.text_min_price, "field 'textMinPrice'");
        target.textMinPrice = finder.castView(view, R.id.text_min_price, "field 'textMinPrice'");
        view = (View) finder.findRequiredView(source, R.id.text_difference, "field 'textDifference'");
        target.textDifference = finder.castView(view, R.id.text_difference, "field 'textDifference'");
        view = (View) finder.findRequiredView(source, R.id.text_club_tab, "field 'textClubTab'");
        target.textClubTab = finder.castView(view, R.id.text_club_tab, "field 'textClubTab'");
        view = (View) finder.findRequiredView(source, R.id.text_performance_tab, "field 'textPerformanceTab'");
        target.textPerformanceTab = finder.castView(view, R.id.text_performance_tab, "field 'textPerformanceTab'");
        // The two underline views are stored as plain View, so no cast is needed.
        view = (View) finder.findRequiredView(source, R.id.line_club, "field 'lineClub'");
        target.lineClub = view;
        view = (View) finder.findRequiredView(source, R.id.line_performance, "field 'linePerformance'");
        target.linePerformance = view;
        // The chart field is bound from the id graph, which differs from the field name.
        view = (View) finder.findRequiredView(source, R.id.graph, "field 'chart'");
        target.chart = finder.castView(view, R.id.graph, "field 'chart'");
        view = (View) finder.findRequiredView(source, R.id.text_matches_vs_wins, "field 'textMatchesVsWins'");
        target.textMatchesVsWins = finder.castView(view, R.id.text_matches_vs_wins, "field 'textMatchesVsWins'");
        view = (View) finder.findRequiredView(source, R.id.text_import_info, "field 'textImportInfo'");
        target.textImportInfo = finder.castView(view, R.id.text_import_info, "field 'textImportInfo'");
        // Tab listeners sit on the whole layout_club and layout_performance containers rather than
        // on the tab text views, so a tap anywhere in a container switches tabs.
        // DebouncingOnClickListener drops rapid repeat taps.
        view = (View) finder.findRequiredView(source, R.id.layout_club, "method 'onClubTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClubTab();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_performance, "method 'onPerformanceTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPerformanceTab();
            }
        });
    }

    /**
     * Listeners set on the tab containers stay in place; only the fields are cleared, so the
     * fragment must not read them after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.textLastUpdate = null;
        target.textCurrentPrice = null;
        target.textMinPrice = null;
        target.textDifference = null;
        target.textClubTab = null;
        target.textPerformanceTab = null;
        target.lineClub = null;
        target.linePerformance = null;
        target.chart = null;
        target.textMatchesVsWins = null;
        target.textImportInfo = null;
    }
}
