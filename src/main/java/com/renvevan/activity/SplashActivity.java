package com.renvevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.u;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.api.ApiClient;
import com.renvevan.callbacks.ApiListener;
import com.renvevan.utils.AdManager;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends u
{

	protected boolean paused = false;
	protected String maintenanceMode = "0";
	protected ApiListener apiListener = new SplashApiListener(this);

	protected AdManager adManager;
	protected Timer timer;
	protected TimerTask timerTask;

	/**
	 * Only maintenanceMode "1" opens MaintenanceActivity. Any other value, including the default
	 * "0", opens the main screen. The finish call keeps the splash off the back stack.
	 */
	protected void navigateNext()
	{

		// decide if show main screen
		Class<?> nextActivity = maintenanceMode.equals("1") ? MaintenanceActivity.class : RenvevanMainActivity.class;
		Intent main = new Intent(this, nextActivity);

		startActivity(main);

		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		// init Views
		ButterKnife.bind(this);

		// hide ActionBar
		h().b();

		// register for api callbacks
		adManager = AdManager.getInstance(this);
		ApiClient.getInstance().addListener(apiListener);

		// load the interstitial
		com.google.android.gms.ads.j interstitial = adManager.getInterstitial();
		interstitial.a(new AdLoadedListener(this, interstitial));
		adManager.loadInterstitial();

		// run the fallback task after 10 sec
		timer = new Timer();
		timerTask = new SplashTimerTask(this);
		// 10000 ms = 10 s before the fallback runs.
		timer.schedule(timerTask, 10000);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// A cancelled Timer cannot be rescheduled, and onResume creates no new one, so the
		// fallback runs at most once per create.
		timer.cancel();
		paused = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// show the interstitial if it is loaded,
		// otherwise navigate next once the screen has been paused
		com.google.android.gms.ads.j interstitial = adManager.getInterstitial();
		// On the first resume paused is still false, so without a loaded interstitial nothing
		// happens here yet.
		if (interstitial.a())
		{
			interstitial.b();
		}
		else if (paused)
		{
			navigateNext();
		}

	}
}
