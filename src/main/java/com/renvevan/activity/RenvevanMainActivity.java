/*
 * Main screen: it binds its views, fills the navigation drawer from two string arrays, prepares
 * interstitial and banner ads and shows a first fragment chosen from the platform saved in
 * preferences. selectFragment swaps the fragment in frame_container and sets the title and the
 * checked drawer row. onPlatformSelected saves a choice and routes through it, while
 * onSearchPlayer either calls b() on the interstitial or runs the player search through ApiClient.
 * The lifecycle overrides pause, resume and destroy the banner, send a screen view on resume and
 * pair the indexing calls in onStart and onStop.
 */
package com.renvevan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.adapters.NavDrawerAdapter;
import com.renvevan.api.ApiClient;
import com.renvevan.callbacks.ApiCallback2;
import com.renvevan.utils.AdManager;
import common.AppUtils;
import com.renvevan.utils.ErrorLogger;
import com.renvevan.utils.PrefsHelper;
import com.renvevan.utils.SettingsStore;
import com.renvevan.interfaces.OnSearchListener;
import com.renvevan.interfaces.PlatformListener;
import com.renvevan.fragments.AboutFragment;
import app.core.BaseFragment;
import com.renvevan.fragments.IntroFragment;
import com.renvevan.fragments.ListFragment;
import com.renvevan.fragments.SearchFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.analytics.r;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.o;

import java.util.ArrayList;
import java.util.Collections;

public class RenvevanMainActivity extends BaseActivity implements PlatformListener,
		OnSearchListener {
	/**
	 * Holds the fragment built by the latest selectFragment call; a position outside 1–4 leaves
	 * the previous value in place.
	 */
	BaseFragment fragment = null;
	String[] navTitles;
	private static final String logTag = RenvevanMainActivity.class.getName();
	SettingsStore settings = SettingsStore.getInstance();
	BaseFragment currentFragment;
	
	/**
	 * Static, so the last query entered is shared by every instance of this activity.
	 */
	static String searchQuery;
		
	@Bind(R.id.drawer_layout) protected DrawerLayout mDrawerLayout;
	@Bind(R.id.list_slidermenu) protected ListView mDrawerList;
	@Bind(R.id.frame_container) protected FrameLayout mFrameContainer;
	@Bind(R.id.title_textview) protected TextView mTitleTextView;
	@Bind(R.id.menu_layout) protected LinearLayout mMenuHeaderLayout;
    @Bind(R.id.menu) protected ImageView mMenuImageView;
    @Bind(R.id.menu_btn_title_supp) protected View mMenuBtnTitleSupp;
    @Bind(R.id.adView) protected AdView mAdView;

    @BindDrawable(R.color.white) 
    protected Drawable drawableWhiteColor;
    @BindDrawable(android.R.color.transparent) 
    protected Drawable drawableTransparentColor;
    
    /**
     * Read by onBackPressed to choose between calling i on the drawer layout and the
     * fragment-or-finish path.
     */
    boolean drawerOpen = false;
    boolean menuPressed = false;
	public String platform;
	public String pendingPlatform;
	RenvevanMainActivity thisActivity;
	
	// api
 	protected ApiCallback2 apiCallback = new MainApiCallback(this);
 	
	 private n apiClient;
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Null is passed in place of savedInstanceState, so the superclass restores no saved state
		// and the first fragment comes from the preferences logic below.
		super.onCreate(null);
		
		// appContext is static and is overwritten by each new instance; selectFragment's
		// ClassCastException logging uses it.
		appContext = getApplicationContext();

		setContentView(R.layout.main_screen);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		thisActivity = this;

		navTitles = getResources().getStringArray(R.array.nav_drawer_items);
		String[] navIcons = getResources().getStringArray(
				R.array.nav_drawer_icons);

		// Binding must come before the setEnabled and typeface calls below, which would otherwise
		// hit null fields.
		ButterKnife.bind(this);
		
		mMenuBtnTitleSupp.setEnabled(false);
		mMenuImageView.setEnabled(false);
		mTitleTextView.setEnabled(false);

		mTitleTextView
				.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/OpenSans-Regular.ttf"));

		ArrayList<String> navTitleList = new ArrayList<String>();
		Collections.addAll(navTitleList, navTitles);

		ArrayList<String> navIconList = new ArrayList<String>();
		Collections.addAll(navIconList, navIcons);

		NavDrawerAdapter adapter = new NavDrawerAdapter(this, navTitleList,
				navIconList);
		mDrawerList.setAdapter(adapter);
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		
		// The saved value decides the first fragment below and is also handed to
		// AdPlatformListener.
		String savedPlatform = PrefsHelper.load(this, "platform");
		
		// initialize interstitial ad
		adManager = AdManager.getInstance(this);
		com.google.android.gms.ads.j interstitial = adManager.getInterstitial();
		interstitial.a(new AdPlatformListener(this, savedPlatform));
		adManager.loadInterstitial();
		
		// Create ad request.
		d_2 adRequest = new f_2().a();
		mAdView.loadAd(adRequest);
		
		mMenuHeaderLayout.setOnTouchListener(new HeaderTouchListener(this));

		mDrawerLayout.setDrawerListener(new DrawerStateListener(this));

		// Example: a saved "xb" matches case-insensitively and opens position 2 (Search); an empty
		// string, any other value or no saved value opens position 1 (Intro). versionCompare is
		// true here, so the toast in selectFragment is skipped.
		if (savedPlatform != null) {
			if (!savedPlatform.equalsIgnoreCase("")
					&& (savedPlatform.equalsIgnoreCase("PS") || savedPlatform
							.equalsIgnoreCase("XB")))
				selectFragment(2, true, savedPlatform);
			else {
				selectFragment(1, true, savedPlatform);
			}
		} else {
			selectFragment(1, true, null);
		}

		// Create a GoogleApiClient with access to App Indexing.
        apiClient = new o(this)
                .a(com.google.android.gms.a.d.a)
                .b();

	}
	
	/**
	 * Sets platform first, then builds the fragment for position: 1 Intro, 2 Search, 3 List, 4
	 * About. With versionCompare false and a null platform, a toast asks for a platform and
	 * position is forced to 1, so that route never reaches Search without a platform.
	 */
	private void selectFragment(int position, boolean versionCompare,
			String flipPlatform) {
		platform = flipPlatform;

		if (versionCompare == false) {
			if (platform == null) {
				Toast.makeText(this, "Please select Platform Type",
						Toast.LENGTH_LONG).show();

				position = 1;
			}
		}
		switch (position) {
		case 1:
			fragment = new IntroFragment();
			break;
		case 2:
			fragment = SearchFragment.newInstance();
			break;
		case 3:
			fragment = new ListFragment();
			break;
		case 4:
			fragment = new AboutFragment();
			break;
		default:
			break;
		}
		try {
			currentFragment = fragment;
		} catch (ClassCastException e) {
			ErrorLogger.log(e.getMessage(), appContext);
		}

		// Position 5 skips the fragment swap and the title and drawer updates, and a null fragment
		// skips them too and is only logged.
		if (position != 5) {
			if (fragment != null) {
				f().a().a(R.id.frame_container, fragment).a();

				mDrawerList.setItemChecked(position, true);
				mDrawerList.setSelection(position);
				// Positions 1 and 2 get fixed titles, while 3 and 4 index navTitles by position,
				// so navTitles[3] titles the List screen, navTitles[4] titles the About screen,
				// and the array needs at least five entries.
				if (position == 1) {
					setTitle("Intro");
				} else if (position == 2) {
					setTitle("Search");
				} else {
					setTitle(navTitles[position]);
				}

				mDrawerLayout.i(mDrawerList);
			} else {
				ErrorLogger.log("RenvevanMainActivity : Error in Creating Fragment",
						getApplicationContext());
			}
		}
	}

	static Context appContext;
	AdManager adManager;

	@Override
	public void setTitle(CharSequence title) {
		mTitleTextView.setText(title);
	}

	@Override
	public void onPlatformSelected(String selectedPlatform) {
		// The choice goes to SettingsStore and to preferences under "platform", the key onCreate
		// reads on a later launch, and then the Search fragment is selected with versionCompare
		// false.
		settings.setPlatform(selectedPlatform);
		PrefsHelper.save(this, "platform", selectedPlatform);

		selectFragment(2, false, selectedPlatform);
	}

	@Override
	public void onSearchPlayer(String query, String platform) {
		try {
			searchQuery = query;
			AppUtils.setContext(this);
			// A null or empty platform falls back to "PS"; the char and the String concatenate to
			// that value.
			if (platform == null || platform.equals(""))
				platform = 'P' + "S";
			com.google.android.gms.ads.j interstitial = adManager.getInterstitial();
			// Only when both the interstitial's a() check and adManager.canShow() pass is b()
			// called, and then this method sends no search; otherwise the search runs with
			// apiCallback, the MainApiCallback built for this activity.
			if (interstitial.a() && adManager.canShow()) {
				interstitial.b();
			} else {
				ApiClient.getInstance().searchPlayer(searchQuery, platform,
						apiCallback);
			}

		} catch (Exception exception) {
			// Any exception from either branch is logged with this prefix and is not rethrown.
			String error = "On SearchPlayer Search Auto DropDown Click"
					+ exception.getMessage();
			ErrorLogger.log(error, getApplicationContext());
		}
	}

	/**
	 * onResume passes logTag, so the screen name sent is the full class name
	 * com.renvevan.activity.RenvevanMainActivity.
	 */
	public void trackScreen(String screenName) {
		// Send a screen view.
		tracker.a(screenName);
		tracker.a(new r().a());

		
	}


	@Override
	public void onBackPressed() {
		// While drawerOpen is true, back only calls i on the drawer layout; otherwise the current
		// fragment gets the first chance through handleBackPressed, and the activity finishes when
		// there is no current fragment or it returns false.
		if (drawerOpen) {
			mDrawerLayout.i(mDrawerList);
		} else if (currentFragment == null || !currentFragment.handleBackPressed())
			finish();
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Pause the AdView.
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// super.onResume runs before the banner resumes, the reverse of onPause, which pauses the
		// banner before calling super.
		super.onResume();
		// thisActivity is assigned in onCreate; if it is null here, a fresh instance of this
		// activity is started and this one finished, and the banner and tracking calls below still
		// run afterwards.
		if (thisActivity == null){
			Intent intent = new Intent(this, RenvevanMainActivity.class);
			startActivity(intent);
			finish();
		}
		// Resume the AdView.
		mAdView.resume();
		// Tracking current Screen
		trackScreen(logTag);
	}
	
	  @Override
	    protected void onStart() {
	        // apiClient is built at the end of onCreate, so onStart depends on onCreate having
	        // completed.
	        super.onStart();

	        // App Indexing: start the view action.
	        apiClient.d();
	        com.google.android.gms.a.a_2 viewAction = com.google.android.gms.a.a_2.a("http://schema.org/ViewAction",
	                "RenvevanMain Page", Uri.parse("http://www.playerdb.example/"),
	                Uri.parse("android-app://com.renvevan/http/www.playerdb.example/"));
	        com.google.android.gms.a.d.c.a(apiClient, viewAction);
	    }


	    @Override
	    public void onStop() {
	        // The view action is rebuilt with the same title and URIs as in onStart, so the end
	        // call names the same action as the start call, and apiClient.e() runs after it.
	        super.onStop();

	        // App Indexing: end the view action.
	        com.google.android.gms.a.a_2 viewAction = com.google.android.gms.a.a_2.a("http://schema.org/ViewAction",
	                "RenvevanMain Page", Uri.parse("http://www.playerdb.example/"),
	                Uri.parse("android-app://com.renvevan/http/www.playerdb.example/"));
	        com.google.android.gms.a.d.c.b(apiClient, viewAction);
	        apiClient.e();
	    }
}
