/*
 * Makes a row of four toggle buttons act as single-choice tabs. A click on any tab goes to its
 * select method, which first resets all four to unchecked with green text and then checks the
 * clicked tab with white text. After any click, exactly one tab shows as selected. The button
 * fields and colors are filled in by the binder, so no method here works until binding has run,
 * and setFirstTabTitle relabels the first tab.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.OnClick;

import com.renvevan.R;

import lombok.Setter;

public class HomeTabsView extends LinearLayout {

	public interface TabListener {
	}

	/**
	 * The button fields are package-private because the binder in this package assigns them
	 * directly.
	 */
	@Bind(R.id.home_tab_current_totw) ToggleButton tabCurrentTotw;
	@Bind(R.id.home_tab_new_players) ToggleButton tabNewPlayers;
	@Bind(R.id.home_tab_popular_players) ToggleButton tabPopularPlayers;
	@Bind(R.id.home_tab_watched_players) ToggleButton tabWatchedPlayers;

	/**
	 * Selected tabs get whiteColor for their text and unselected tabs get greenColor.
	 */
	@BindColor(R.color.white) int whiteColor;
	@BindColor(R.color.green_primary) int greenColor;

	@Setter private TabListener tabListenerCurrentTotw;
	@Setter private TabListener tabListenerNewPlayers;
	@Setter private TabListener tabListenerPopularPlayers;
	@Setter private TabListener tabListenerWatchedPlayers;

	protected HomeTabsView() {
		super(null);
	}

	public HomeTabsView(Context context) {
		super(context);
	}

	public HomeTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// --- BUTTON CLICK LISTENERS

	@OnClick(R.id.home_tab_current_totw) void tabCurrentTotwClicked() {
		selectCurrentTotw();
	}

	@OnClick(R.id.home_tab_new_players) void tabNewPlayersClicked() {
		selectNewPlayers();
	}

	@OnClick(R.id.home_tab_popular_players) void tabPopularPlayersClicked() {
		selectPopularPlayers();
	}

	@OnClick(R.id.home_tab_watched_players) void tabPopularWatchedPlayers() {
		selectWatchedPlayers();
	}

	// --- HANDLING SELECTION

	private void selectCurrentTotw() {
		// Resetting first is what keeps the selection exclusive: whichever tab was checked before
		// is cleared before the new one is checked.
		resetTabs();
		tabCurrentTotw.setChecked(true);
		tabCurrentTotw.setTextColor(whiteColor);
	}

	private void selectNewPlayers() {
		resetTabs();
		tabNewPlayers.setChecked(true);
		tabNewPlayers.setTextColor(whiteColor);
	}

	private void selectPopularPlayers() {
		resetTabs();
		tabPopularPlayers.setChecked(true);
		tabPopularPlayers.setTextColor(whiteColor);
	}

	private void selectWatchedPlayers() {
		resetTabs();
		tabWatchedPlayers.setChecked(true);
		tabWatchedPlayers.setTextColor(whiteColor);
	}

	/**
	 * Public, so callers can also clear the selection entirely, leaving no tab checked.
	 */
	public void resetTabs() {
		tabCurrentTotw.setChecked(false);
		tabCurrentTotw.setTextColor(greenColor);
		tabNewPlayers.setChecked(false);
		tabNewPlayers.setTextColor(greenColor);
		tabPopularPlayers.setChecked(false);
		tabPopularPlayers.setTextColor(greenColor);
		tabWatchedPlayers.setChecked(false);
		tabWatchedPlayers.setTextColor(greenColor);
	}

	/**
	 * ToggleButton replaces its text with textOn or textOff whenever its checked state changes.
	 * Setting all three to the same title keeps the label from reverting on the next reset or
	 * select.
	 */
	public void setFirstTabTitle(String title) {
		tabCurrentTotw.setTextOn(title);
		tabCurrentTotw.setTextOff(title);
		tabCurrentTotw.setText(title);
	}
}
