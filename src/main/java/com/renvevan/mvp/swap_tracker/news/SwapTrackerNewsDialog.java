/*
 * Shows a list of news items in a themed popup dialog with a close button. The items given to the
 * constructor are held until onCreate, which inflates and binds the layout, turns them into rows
 * with buildItems, and hands the rows to an ItemListAdapter built on a NewsPresenter. applyTheme
 * then colours the views. The close button goes through onCancel to showEmpty, which dismisses the
 * dialog, and showItems can later replace the adapter's rows.
 */
package com.renvevan.mvp.swap_tracker.news;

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

import app.core.Countable;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.GenericListItemNews;
import app.core.ItemListAdapter;
import core.NewsPresenter;
import app.core.ItemListView4;
import app.core.NewsItem;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;

public class SwapTrackerNewsDialog extends BaseDialog implements ItemListView4 {
	private ItemListAdapter adapter;
	/**
	 * Held until onCreate turns it into rows; it may be null, which buildItems turns into an empty
	 * list.
	 */
	private List<NewsItem> newsItems;
	private Context context;

	@Bind(R.id.recycler_view) RecyclerView recyclerView;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.divider) View divider;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_card) ViewGroup layoutCard;

	public SwapTrackerNewsDialog(DialogContext context, List<NewsItem> news) {
		super(context, R.style.CommonPopupDialog);
		this.newsItems = news;
		this.context = context;
	}

	/**
	 * Needs the bound views, so it runs at the end of onCreate; both branches set the same five
	 * views, so any newly themed view must be added to each branch.
	 */
	private void applyTheme() {
		// Dark colors when any of the dark theme sources is active
		if (FbApplication.getSettings().isDarkTheme() || PreferencesManager.isDarkThemeForced()
				|| ThemeUtils2.isNightMode()) {
			textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_dark));
			layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_dark));
			layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_dark));
			divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
			recyclerView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_dark));
		} else {
			textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_light));
			layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_light));
			layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_light));
			divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
			recyclerView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_light));
		}
	}

	/**
	 * Wraps each news item in a row with all three flags false, then marks only the final row as
	 * last; for three items, only the row at index 2 gets setLastItem(true). A null or empty list
	 * gives an empty list, and no row is marked.
	 */
	private List<GenericListItemNews> buildItems(List<NewsItem> items) {
		List<GenericListItemNews> returnItems = new ArrayList<>();
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				returnItems.add(new GenericListItemNews(items.get(i), false, false, false));
			}
			if (returnItems.size() > 0) {
				returnItems.get(returnItems.size() - 1).setLastItem(true);
			}
		}
		return returnItems;
	}

	@Override
	public void showItems(List<? extends Countable> items) {
		// A null list is swapped for an empty one, so the adapter clears its rows instead of
		// receiving null.
		if (items == null) {
			items = new ArrayList<>();
		}
		adapter.setItems(items);
	}

	@Override
	public void showEmpty() {
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView; calling it later
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_swap_tracker_news);
		// Binding must follow setContentView so that the required view lookups can find the
		// layout's views.
		ButterKnife.bind(this, this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		textTitle.setText(FbApplication.getDataController().getString(R.string.swap_tracker_news_title));
		adapter = new ItemListAdapter(new NewsPresenter());
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter.setItems(buildItems(newsItems));
		applyTheme();
	}

	@OnClick(R.id.button_close)
	public void onCancel() {
		showEmpty();
	}
}
