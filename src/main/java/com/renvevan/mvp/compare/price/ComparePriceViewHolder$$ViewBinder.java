/*
 * Binds a ComparePriceViewHolder's eight view fields to views found by id in the row view given as
 * source, casting each to the field's declared type. A missing id fails with the quoted field
 * description. unbind nulls the same eight fields, and no listeners are attached here.
 */
package com.renvevan.mvp.compare.price;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ComparePriceViewHolder$$ViewBinder<T extends com.renvevan.mvp.compare.price.ComparePriceViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.text_value, "field 'textValue'");
		target.textValue = finder.castView(view, R.id.text_value, "field 'textValue'");
		view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
		target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
		view = finder.findRequiredView(source, R.id.layout_common, "field 'layoutCommon'");
		target.layoutCommon = finder.castView(view, R.id.layout_common, "field 'layoutCommon'");
		view = finder.findRequiredView(source, R.id.layout_graphs, "field 'layoutGraphs'");
		target.layoutGraphs = finder.castView(view, R.id.layout_graphs, "field 'layoutGraphs'");
		// castView converts the view to the field's LineChart type; if the chart id refers to
		// another kind of view, the cast fails with the given description.
		view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
		target.chart = finder.castView(view, R.id.chart, "field 'chart'");
		view = finder.findRequiredView(source, R.id.text_chart_title, "field 'textChartTitle'");
		target.textChartTitle = finder.castView(view, R.id.text_chart_title, "field 'textChartTitle'");
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
	}

	@Override
	public void unbind(T target) {
		target.textTitle = null;
		target.textValue = null;
		target.imageRight = null;
		target.layoutCommon = null;
		target.layoutGraphs = null;
		target.chart = null;
		target.textChartTitle = null;
		target.layoutMain = null;
	}
}
