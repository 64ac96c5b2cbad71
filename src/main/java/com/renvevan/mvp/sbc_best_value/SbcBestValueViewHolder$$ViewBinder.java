/*
 * Wires each view field of SbcBestValueViewHolder to its view in the inflated layout, and later
 * drops those references. bind looks up every view in source by resource id through the Finder,
 * then casts it to the field's declared type. unbind sets the same fields to null so the holder no
 * longer keeps the views. bind must run before any field is read, and the fields handled here must
 * match the holder's bound fields one for one.
 */
package com.renvevan.mvp.sbc_best_value;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Typed on T so one binder serves the holder and any subclass of it.
 */
public class SbcBestValueViewHolder$$ViewBinder<T extends SbcBestValueViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for each lookup; it only carries the found view into the cast that follows.
        View view;
        // Each view is required: if the id is absent from source, the bind fails, and the quoted
        // text names the field in that error. The same text goes to castView, so a view of the
        // wrong type is reported against the same field.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_set, "field 'textSet'");
        target.textSet = finder.castView(view, R.id.text_set, "field 'textSet'");
        view = finder.findRequiredView(source, R.id.image_set, "field 'imageSet'");
        target.imageSet = finder.castView(view, R.id.image_set, "field 'imageSet'");
        view = finder.findRequiredView(source, R.id.image_challenge, "field 'imageChallenge'");
        target.imageChallenge = finder.castView(view, R.id.image_challenge, "field 'imageChallenge'");
        view = finder.findRequiredView(source, R.id.image_reward, "field 'imageReward'");
        target.imageReward = finder.castView(view, R.id.image_reward, "field 'imageReward'");
        view = finder.findRequiredView(source, R.id.text_challenge, "field 'textChallenge'");
        target.textChallenge = finder.castView(view, R.id.text_challenge, "field 'textChallenge'");
        view = finder.findRequiredView(source, R.id.text_reward, "field 'textReward'");
        target.textReward = finder.castView(view, R.id.text_reward, "field 'textReward'");
        view = finder.findRequiredView(source, R.id.text_tradeable, "field 'textTradeable'");
        target.textTradeable = finder.castView(view, R.id.text_tradeable, "field 'textTradeable'");
        view = finder.findRequiredView(source, R.id.text_cheapest_solution_price, "field 'textCheapestSolutionPrice'");
        target.textCheapestSolutionPrice = finder.castView(view, R.id.text_cheapest_solution_price, "field 'textCheapestSolutionPrice'");
        view = finder.findRequiredView(source, R.id.text_reward_value, "field 'textRewardValue'");
        target.textRewardValue = finder.castView(view, R.id.text_reward_value, "field 'textRewardValue'");
        view = finder.findRequiredView(source, R.id.text_vfc, "field 'textVfc'");
        target.textVfc = finder.castView(view, R.id.text_vfc, "field 'textVfc'");
        view = finder.findRequiredView(source, R.id.text_graph_delta, "field 'textGraphDelta'");
        target.textGraphDelta = finder.castView(view, R.id.text_graph_delta, "field 'textGraphDelta'");
        // The chart is cast to the charting library's LineChart, so the layout must hold that type
        // at this id.
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
        view = finder.findRequiredView(source, R.id.image_cheapest_solution_trend, "field 'imageSolutionsTrend'");
        target.imageSolutionsTrend = finder.castView(view, R.id.image_cheapest_solution_trend, "field 'imageSolutionsTrend'");
        view = finder.findRequiredView(source, R.id.text_average, "field 'textAverage'");
        target.textAverage = finder.castView(view, R.id.text_average, "field 'textAverage'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order; after this the holder must not
     * touch them until it is bound again.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textSet = null;
        target.imageSet = null;
        target.imageChallenge = null;
        target.imageReward = null;
        target.textChallenge = null;
        target.textReward = null;
        target.textTradeable = null;
        target.textCheapestSolutionPrice = null;
        target.textRewardValue = null;
        target.textVfc = null;
        target.textGraphDelta = null;
        target.chart = null;
        target.imageSolutionsTrend = null;
        target.textAverage = null;
    }
}
