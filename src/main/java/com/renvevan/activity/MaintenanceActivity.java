/*
 * Shows a maintenance screen: it inflates its layout, binds three text views through ButterKnife
 * and gives all three the same font loaded from assets. A paused flag set in onPause makes
 * onResume register listener with the shared ApiClient only when the activity returns from a
 * pause, not on the first resume after onCreate.
 */
package com.renvevan.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.a.u;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.api.ApiClient;
import com.renvevan.callbacks.ApiListener;

public class MaintenanceActivity extends u
{

	@Bind(R.id.maintenance_title)
	TextView maintenanceTitle;
	@Bind(R.id.maintenance_subtitle)
	TextView maintenanceSubTitle;
	@Bind(R.id.maintenance_subsubtitle)
	TextView maintenanceSubSubTitle;

	protected boolean paused = false;
	protected ApiListener listener = new MaintenanceApiListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.maintenance_screen);

		// hide ActionBar
		h().b();

		// load font trench100nv
		Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/trench100nv.ttf");

		// init views with ButterKnife
		ButterKnife.bind(this);

		// set font
		maintenanceTitle.setTypeface(font);
		maintenanceSubTitle.setTypeface(font);
		maintenanceSubSubTitle.setTypeface(font);

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The flag is cleared after the check, so each pause leads to at most one addListener
		// call, on the next resume.
		if (paused)
		{
			ApiClient.getInstance().addListener(listener);
		}
		paused = false;
	}

}
