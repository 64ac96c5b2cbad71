/*
 * Screen that lists a player's play styles. The arguments bundle carries the player name, the
 * play-style data as a string and an optional year. onCreateView binds the views, sets the top bar
 * title, attaches the recycler, applies the dark background and attaches the presenter. It then
 * hands the data and year to PlayStylesPresenter, which is expected to deliver the items back
 * through showPlayStyles into the adapter. The same presenter also serves as the tracker, and it
 * is detached in onDestroy.
 */
package com.renvevan.mvp.player.playstyles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;
import java.util.Locale;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.PlayStylesPresenter;
import app.core.PlayStylesView;
import app.core.ScreenEvent;
import x.ThemeUtils;

public class PlayerPlayStylesFragment extends BaseFragment implements PlayStylesView {

	/**
	 * One presenter for the fragment's lifetime, returned by both getTracker and getPresenter.
	 */
	private final PlayStylesPresenter presenter = new PlayStylesPresenter();

	/**
	 * Created in onCreate, before onCreateView hands it to the recycler; showPlayStyles relies on
	 * it being non-null.
	 */
	private ItemListAdapter adapter;


	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.recycler) RecyclerView recycler;
	@Bind(R.id.text_no_data) TextView textNoData;

	/**
	 * Returns null when there are no arguments or the key is absent; getPageName uses this to
	 * choose the title.
	 */
	private String getPlayerName() {
		Bundle b = getArguments();
		if (b != null && b.containsKey("PlayerPlayStylesFragment.player.name.key")) {
			return b.getString("PlayerPlayStylesFragment.player.name.key");
		} else {
			return null;
		}
	}

	private String getPlayStylesData() {
		Bundle b = getArguments();
		if (b != null && b.containsKey("PlayerPlayStylesFragment.playstyles.key")) {
			return b.getString("PlayerPlayStylesFragment.playstyles.key");
		} else {
			return null;
		}
	}

	/**
	 * Unlike the other lookups, falls back to RenvevanUrls.getVersion() when no year was passed.
	 */
	private String getPlayStylesYear() {
		Bundle b = getArguments();
		if (b != null && b.containsKey("PlayerPlayStylesFragment.playstyles.year.key")) {
			return b.getString("PlayerPlayStylesFragment.playstyles.year.key");
		} else {
			return RenvevanUrls.getVersion();
		}
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	@Override
	public PlayStylesPresenter getTracker() {
		return presenter;
	}

	@Override
	public PlayStylesPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void showPlayStyles(List<Countable> items) {
		adapter.setItems(items);
	}

	public void applyDarkBackground() {
		ThemeUtils.applyBackgroundColors(this.layoutMain, R.color.bg_main_dark, R.color.bg_main_dark);
	}

	@Override
	public String getScreenName() {
		return "Playstyles player screen";
	}

	@Override
	public String getPageName() {
		// With a name, the title resource is used as a format string with the name as its
		// argument; without one, the generic title is used.
		if (getPlayerName() != null) {
			return String.format(Locale.ENGLISH, FbApplication.getDataController().getStringResource(R.string.player_playstyles_title), getPlayerName());
		} else {
			return FbApplication.getDataController().getStringResource(R.string.player_playstyles);
		}

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Posts a screen event once per fragment creation, not per view creation.
		AppServices.register(new ScreenEvent(getScreenName()));

		adapter = new ItemListAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_player_playstyles, container, false);

		ButterKnife.bind(this, view);
		GlobalActivity.getInstance().setTopBarTitle(getPageName());
		recycler.setAdapter(adapter);
		recycler.setLayoutManager(new LinearLayoutManager(getContext()));


		applyDarkBackground();
		// Attached before loadPlayStyles so that the presenter can call showPlayStyles on this
		// view.
		presenter.attachView(this);

		String playStylesData = getPlayStylesData();
		// The no-data label is shown when the data is null, empty or the literal "[]"; the
		// presenter is still called in every case.
		if (playStylesData == null || playStylesData.length() == 0 || playStylesData.equals("[]")) {
			textNoData.setVisibility(View.VISIBLE);
		} else {
			textNoData.setVisibility(View.GONE);
		}

		presenter.loadPlayStyles(playStylesData, getPlayStylesYear());

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detached in onDestroy rather than when the view is destroyed, so the presenter keeps its
		// view reference across a view teardown.
		presenter.detachView();
	}
}
