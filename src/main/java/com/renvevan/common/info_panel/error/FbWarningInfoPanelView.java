/*
 * Builds a warning panel in its constructor: it inflates the warning layout, binds the text view
 * inside it and appends the panel to the given container. showWarning later writes the stored
 * text, so the panel stays empty until it is called.
 */
package com.renvevan.common.info_panel.error;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.InfoPanelView;

public class FbWarningInfoPanelView extends InfoPanelView {

	@Bind(R.id.info_panel_text_view)
	TextView warningTextView;

	private String warningText;

	private View panelView;

	public FbWarningInfoPanelView(Context context, ViewGroup layoutContainer, String warningText) {
		super(context, layoutContainer);

		this.warningText = warningText;
		Context c = context;
		// Inflating with a null parent ignores the root's layout_ attributes; addView below then
		// gives the panel the container's default layout params.
		panelView = LayoutInflater.from(c).inflate(R.layout.component_info_panel_warning, null);
		// Binding against panelView rather than the container finds the text view inside this
		// panel even if the container holds other panels.
		ButterKnife.bind(this, panelView);
		layoutContainer.addView(panelView);
	}

	public void showWarning() {
		warningTextView.setText(warningText);
	}
}
