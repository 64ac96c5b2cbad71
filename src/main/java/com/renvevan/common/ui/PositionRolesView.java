/*
 * Custom view that shows one position role as an upper-cased "NAME: " label followed by the role's
 * items, all in one flow layout. It is created from code only, and it inflates its layout and
 * binds flowLayout in the constructor. showRoles rebuilds the contents from scratch on each call.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.FlowLayout;

import java.util.Locale;

import app.core.PlayerStatsUtil;
import app.core.PositionRole;
import app.core.ResourceLoader2;

public class PositionRolesView extends RelativeLayout {

	@Bind(R.id.flow_layout) FlowLayout flowLayout;

	public PositionRolesView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.position_roles_view, this, true);
		ButterKnife.bind(this, this);
	}

	public void showRoles(PositionRole role, int textSizePx) {
		// Clearing first means repeated calls replace the contents: calling showRoles twice shows
		// one label, not two.
		flowLayout.removeAllViews();

		TextView textViewRole = new TextView(flowLayout.getContext());
		textViewRole.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		textViewRole.setTextColor(FbApplication.getDataController().getColorById(R.color.text_primary_dark_new));
		// With setAllCaps applied below, a role named "Striker" displays as "STRIKER: ".
		textViewRole.setText(String.format(Locale.ENGLISH,"%s: ", role.getName()));
		// The size is in raw pixels, and the same value goes to the role items so the label and
		// items match. For example, 36 stays 36px on every screen density.
		textViewRole.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
		textViewRole.setTypeface(ResourceLoader2.getInstance(flowLayout.getContext()).getTypeface(R.font.poppins_semibold_family));
		textViewRole.setAllCaps(true);
		flowLayout.addView(textViewRole);

		PlayerStatsUtil.addRoleItemsSized(flowLayout, role.getRoles(), textSizePx);
	}

}
