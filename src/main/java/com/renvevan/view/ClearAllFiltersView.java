/*
 * A clickable clear-all row. The constructor inflates component_clear_all_filters into this
 * layout, binds layoutMain, and themes the color of the text_name child. A click passes this view
 * to the callback set by setViewClickCallback.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.ClearFiltersListener;
import app.core.ThemeUtils2;

public class ClearAllFiltersView extends RelativeLayout {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	private ClearFiltersListener viewClickCallback;

	public ClearAllFiltersView(Context context) {
		this(context, null);
	}

	public ClearAllFiltersView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = vi.inflate(R.layout.component_clear_all_filters, this, true);
		// inflate with attachToRoot true returns this view, so binding it fills this object's
		// layoutMain before applyColors reads it.
		ButterKnife.bind(view);
		applyColors();
	}

	private void applyColors() {
		ThemeUtils2.setThemedTextColor(layoutMain, R.id.text_name, R.color.text_primary_light_new, R.color.text_primary_dark_new);
	}

	@OnClick(R.id.layout_main)
	void onClick() {
		// Clicks before a callback is set do nothing.
		if (viewClickCallback != null) {
			viewClickCallback.onClear(this);
		}
	}

	public void setViewClickCallback(ClearFiltersListener viewClickCallback) {
		this.viewClickCallback = viewClickCallback;
	}
}
