/*
 * Binds TaxCalculatorFragment's three edit fields and its main layout by id, failing with the
 * quoted description if a view is missing or of the wrong type, including layout_main not being a
 * ViewGroup. unbind sets all four back to null, after which the fragment must not touch them.
 */
package com.renvevan.mvp.taxcalculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.renvevan.R;

public class TaxCalculatorFragment$$ViewBinder<T extends TaxCalculatorFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tax_calc_price, "field 'priceEditText'");
		target.priceEditText = finder.castView(view, R.id.tax_calc_price, "field 'priceEditText'");
		view = finder.findRequiredView(source, R.id.tax_calc_ea_tax, "field 'eaTaxEditText'");
		target.eaTaxEditText = finder.castView(view, R.id.tax_calc_ea_tax, "field 'eaTaxEditText'");
		view = finder.findRequiredView(source, R.id.tax_calc_receive, "field 'youReceiveEditText'");
		target.youReceiveEditText = finder.castView(view, R.id.tax_calc_receive, "field 'youReceiveEditText'");
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
	}

	@Override
	public void unbind(T target) {
		target.priceEditText = null;
		target.eaTaxEditText = null;
		target.youReceiveEditText = null;
		target.layoutMain = null;
	}
}
