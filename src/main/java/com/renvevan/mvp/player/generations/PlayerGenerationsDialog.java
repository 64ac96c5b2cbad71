/*
 * Shows a popup listing a player's generations grouped by year, with each year's players laid out
 * three to a row. The constructor only keeps the group list. onCreate builds the view, titles it
 * with the first player's name, themes it for dark or light mode, and hands the flattened items
 * from buildItems to a PlayerGenerationsAdapter. Each group becomes one header item followed by
 * one or more row items, and every row carries a reference to this dialog.
 */
package com.renvevan.mvp.player.generations;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import shared.AdapterCallbacks;
import x.ChemistryItem;
import shared.GenerationGroup;
import shared.GenerationPitchRow;
import x.PlayerGenerationsAdapter;
import shared.PlayerItem;
import shared.GenerationYearItem;
import shared.AppSettings;

public class PlayerGenerationsDialog extends Dialog {

	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.recycler_view) RecyclerView recyclerView;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_card) ViewGroup layoutCard;
	@Bind(R.id.divider) View divider;

	private List<GenerationGroup> generations;
	private PlayerGenerationsAdapter adapter;

	public PlayerGenerationsDialog(Context context, List<GenerationGroup> generations) {
		super(context, R.style.CommonPopupDialog);
		this.generations = generations;
	}

	/**
	 * Returns the empty string whenever the list, the first group, its player list or its first
	 * player is missing, so the title can still be formatted. It uses getName, while the headers
	 * use getShortName.
	 */
	private String getFirstPlayerName(final List<GenerationGroup> generations) {
		if (generations == null || generations.size() == 0 || generations.get(0) == null
				|| generations.get(0).getPlayers() == null || generations.get(0).getPlayers().size() == 0
				|| generations.get(0).getPlayers().get(0) == null) {
			return "";
		}
		return generations.get(0).getPlayers().get(0).getName();
	}

	private void applyPopupTheme() {
		// Either the app-wide night mode or the dark-mode setting is enough to select the dark
		// palette.
		if (FbApplication.getInstance().isNightMode() || AppSettings.isDarkModeEnabled()) {
			textTitle.setTextColor(FbApplication.getAppResources().getColor(R.color.popup_title_dark));
			layoutMain.setBackgroundColor(FbApplication.getAppResources().getColor(R.color.popup_backlight_dark));
			layoutCard.setBackgroundColor(FbApplication.getAppResources().getColor(R.color.popup_bg_color_dark));
			divider.setBackgroundColor(FbApplication.getAppResources().getColor(R.color.popup_lines_dark));
			recyclerView.setBackgroundDrawable(FbApplication.getAppResources()
					.getDrawable(R.drawable.popup_frame_bg_dark));
		} else {
			textTitle.setTextColor(FbApplication.getAppResources().getColor(R.color.popup_title_light));
			layoutMain.setBackgroundColor(FbApplication.getAppResources()
					.getColor(R.color.popup_backlight_light));
			layoutCard.setBackgroundColor(FbApplication.getAppResources()
					.getColor(R.color.popup_bg_color_light));
			divider.setBackgroundColor(FbApplication
					.getAppResources().getColor(R.color.popup_lines_light));
			recyclerView.setBackgroundDrawable(FbApplication.getAppResources()
					.getDrawable(R.drawable.popup_frame_bg_light));
		}
	}

	/**
	 * A GenerationPitchRow is appended right after each header, so while players are being placed
	 * the last item is always a row, and the cast inside the loop holds.
	 */
	private List<ChemistryItem> buildItems(List<GenerationGroup> generations) {
		String firstName;

		List<ChemistryItem> items = new ArrayList<>();
		if (generations == null) return items;

		// Only groups that pass the null check below are counted. The third GenerationYearItem
		// argument is therefore true for the second such group alone. With groups [null, A, B], A
		// sees i 0 and gets false; B sees i 1 and gets true.
		int i = 0;

		for (GenerationGroup year : generations) {
			if (year == null || year.getPlayers() == null) continue;

			firstName = "";
			// A group with an empty player list still yields a header with an empty name and one
			// empty row.
			if (year.getPlayers().size() > 0) {
				firstName = year.getPlayers().get(0).getShortName();
			}

			items.add(new GenerationYearItem(year.getYear(), year.getPlayers().size(), i++ == 1, firstName));
			items.add(new GenerationPitchRow(this));

			// Fill rows of three cards, starting a new row when the last one is full
			for (PlayerItem player : year.getPlayers()) {
				// With seven players the rows become [p1, p2, p3], [p4, p5, p6] and [p7 plus two
				// empty slots].
				GenerationPitchRow lastRow = (GenerationPitchRow) items.get(items.size() - 1);
				if (lastRow.getFirstPlayer() == null) {
					lastRow.setFirstPlayer(player);
				} else if (lastRow.getSecondPlayer() == null) {
					lastRow.setSecondPlayer(player);
				} else if (lastRow.getThirdPlayer() == null) {
					lastRow.setThirdPlayer(player);
				} else {
					items.add(new GenerationPitchRow(this));
					((GenerationPitchRow) items.get(items.size() - 1)).setFirstPlayer(player);
				}
			}
		}

		return items;
	}

	public void close() {
		dismiss();
	}

	/**
	 * A null list becomes an empty one. adapter is created in onCreate, so this must not be called
	 * before the dialog has been created.
	 */
	public void setItems(final List<? extends ChemistryItem> tacticItems) {
		List<? extends ChemistryItem> items = tacticItems;
		if (items == null) {
			items = new ArrayList<>();
		}
		adapter.setItems(items);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be dropped before setContentView, and the fields can only be
		// bound once the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_player_generations);
		ButterKnife.bind(this, this);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getAppResources().getString(R.string.generations_player_generations_title), getFirstPlayerName(generations)));

		adapter = new PlayerGenerationsAdapter(new AdapterCallbacks());
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		applyPopupTheme();

		// Items are set last, after the adapter exists and the theme has been applied.
		setItems(buildItems(generations));

	}

	@OnClick(R.id.button_close)
	public void onCancel() {
		close();
	}

}
