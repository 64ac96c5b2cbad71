/*
 * Shows one applied filter as a small chip. The constructor inflates component_added_filter into
 * this layout, binds the child views, colors them for the current theme, then adjusts them for the
 * mode passed in. setFilter supplies the label and the listener. A click on the main area hands
 * this view's tag to that listener, so callers tell filters apart by the tag they set on the view.
 * applyState must run after applyTheme because it may replace the themed background.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ApplyFiltersListener;
import app.core.ThemeUtils2;

public class AddedFilterView extends RelativeLayout {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.text_name) TextView nameTextView;
	@Bind(R.id.image_remove) ImageView imageRemove;
	@Bind(R.id.image_icon) ImageView imageFilterIcon;
	private ApplyFiltersListener removeListener;
    private int mode;

	public AddedFilterView(Context context) {
        // Mode 749 matches no case in applyState, so this form keeps the remove icon and the
        // themed background.
        this(context, 749);
	}

    public AddedFilterView(Context context, int mode) {
        this(context, null, mode);
    }

	public AddedFilterView(Context context, AttributeSet attrs, int mode) {
		super(context, attrs);
        this.mode = mode;
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = vi.inflate(R.layout.component_added_filter, this, true);
		// With attachToRoot true, inflate returns this view itself, so binding it fills this
		// object's fields. applyTheme and applyState both read those fields, so they must come
		// after this call.
		ButterKnife.bind(view);
		applyTheme();
        applyState();
	}

	private void applyTheme() {
		ThemeUtils2.setThemedBackground(layoutMain, R.drawable.added_filter_bg_light, R.drawable.added_filter_bg_dark);
		ThemeUtils2.setThemedTextColor(layoutMain, R.id.text_name, R.color.text_primary_light_new,
                R.color.text_primary_dark_new);
		ThemeUtils2.setThemedImageColor(layoutMain, R.id.image_remove, R.color.text_secondary_light_new,
                R.color.text_secondary_dark_new);
	}

	public void setFilter(String name, ApplyFiltersListener removeListener) {
		this.removeListener = removeListener;
		nameTextView.setText(name);
	}

	@OnClick(R.id.layout_main)
	void removeClicked() {
		// Clicks before setFilter, or after it with a null listener, do nothing.
		if (removeListener == null) {
			return;
		}
		removeListener.onApply(getTag());
	}

    // some modes hide the remove button, one also shows the filter icon on a green background
    private void applyState() {
		switch (mode) {
			case 30:
				imageRemove.setVisibility(GONE);
				break;
			case 268:
				imageRemove.setVisibility(GONE);
				imageFilterIcon.setVisibility(VISIBLE);
				layoutMain.setBackground(FbApplication.getDataController().getDrawable(R.drawable.added_filter_green_bg));
				break;
		}
	}
}
