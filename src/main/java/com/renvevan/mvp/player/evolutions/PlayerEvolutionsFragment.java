/*
 * Shows a player's evolutions as a vertical list on a detail screen. newInstance stores the player
 * name, id and year in the arguments. onCreate posts a screen-view event and builds the adapter.
 * onCreateView inflates and binds the layout, sets the title, attaches the adapter and presenter,
 * then asks the presenter to load evolutions for the id and year. The presenter hands results back
 * through showEvolutions, which replaces the adapter's items.
 */
package com.renvevan.mvp.player.evolutions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.EventPoster;
import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.ScreenViewEvent;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.util.ThemeHelper;

import java.util.List;
import java.util.Locale;

public class PlayerEvolutionsFragment extends BaseFragment implements PlayerEvolutionsView {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.recycler) RecyclerView recycler;

	private ItemListAdapter adapter;
	private final PlayerEvolutionsPresenter presenter = new PlayerEvolutionsPresenter();

	public static final String ARG_PLAYER_NAME = "PlayerEvolutionsFragment.player.name.key";
	public static final String ARG_EVOLUTIONS_YEAR = "PlayerEvolutionsFragment.year.key";
	public static final String ARG_PLAYER_ID = "PlayerEvolutionsFragment.player.id.key";

	/**
	 * This and the next two getters return null when there are no arguments or the key is absent.
	 * A key stored with a null value also yields null.
	 */
	private String getPlayerName() {
		Bundle args = getArguments();
		if (args != null && args.containsKey(ARG_PLAYER_NAME)) {
			return args.getString(ARG_PLAYER_NAME);
		}
		return null;
	}

	private String getPlayerId() {
		Bundle args = getArguments();
		if (args != null && args.containsKey(ARG_PLAYER_ID)) {
			return args.getString(ARG_PLAYER_ID);
		}
		return null;
	}

	private String getYear() {
		Bundle args = getArguments();
		if (args != null && args.containsKey(ARG_EVOLUTIONS_YEAR)) {
			return args.getString(ARG_EVOLUTIONS_YEAR);
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventPoster.post(new ScreenViewEvent(this.getScreenName()));
		// The adapter is built once here and outlives view recreation, so a new view reuses its
		// items.
		adapter = new ItemListAdapter(new PlayerEvolutionsViewHolderFactory());
	}

	@Override
	public boolean isDetailScreen() {
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_player_evolutions, container, false);
		// Fields must be bound before the recycler and layoutMain are touched below.
		ButterKnife.bind(this, view);
		GlobalActivity.getInstance().setScreenTitle(getTitle());

		recycler.setAdapter(adapter);
		recycler.setLayoutManager(new LinearLayoutManager(getContext()));

		applyBackground();

		// Attach comes before loadEvolutions so the presenter has a view to deliver results to.
		// The load runs again each time the view is recreated.
		presenter.attachView(this);

		presenter.loadEvolutions(getPlayerId(), getYear());

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is destroyed only when the fragment itself is destroyed, not when its view
		// is torn down.
		presenter.destroy();
	}

	public void applyBackground() {
		ThemeHelper.setBackgroundColors(layoutMain, R.color.bg_main_dark, R.color.bg_main_dark);
	}

	@Override
	public String getPageName() {
		// With a name, the title resource is used as a format pattern and the name is its single
		// argument, using English locale rules. Without a name, the plain title is used.
		if (getPlayerName() != null) {
			return String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.player_evolutions_title), getPlayerName());
		}
		return FbApplication.getInstance().getStringResource(R.string.player_evolutions);
	}

	@Override
	public String getScreenName() {
		return "Player Screen Evolutions";
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	/**
	 * All three keys are always written, even when a value is null, so the getters find the key
	 * but may still return null.
	 */
	public static PlayerEvolutionsFragment newInstance(String playerName, String playerId, String year) {
		Bundle bundle = new Bundle();
		bundle.putString(ARG_PLAYER_NAME, playerName);
		bundle.putString(ARG_PLAYER_ID, playerId);
		bundle.putString(ARG_EVOLUTIONS_YEAR, year);

		PlayerEvolutionsFragment fragment = new PlayerEvolutionsFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public PlayerEvolutionsPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void showEvolutions(List<Countable> listItems) {
		adapter.setItems(listItems);
	}
}
