/*
 * Shows the SBC rating screen: a horizontal strip of selectable ratings, a row of nine column
 * titles centred on the selected rating, and a vertical list of items from the presenter.
 * onCreateView binds views, sets up both recyclers and the app bar, asks the presenter to load and
 * shows rating 87 first. A rating tap tells the presenter a selection started, then 300 ms later
 * cancels any pending presenter update and redisplays the range. That updates the strip's
 * selection, the titles and the presenter's rating.
 */
package com.renvevan.mvp.sbc_rating;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.PostEventListener;
import com.renvevan.EventBus;
import app.core.SbcRatingHeaderItem;
import app.core.ScreenViewEvent;
import x.SbcRatingPresenter;
import x.SbcRatingView;

public class SbcRatingFragment extends BaseFragment implements SbcRatingView {

	/**
	 * Lombok generates a public getPresenter() for this field.
	 */
	@Getter
	private SbcRatingPresenter presenter = new SbcRatingPresenter();

	@Bind(R.id.layout_main)
	ViewGroup layoutMain;
	@Bind(R.id.image_bg)
	ImageView imageBg;
	@Bind(R.id.recycler)
	RecyclerView recycler;
	@Bind(R.id.recycler_header)
	RecyclerView recyclerHeader;
	@Bind(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@Bind(R.id.text_screen_title)
	TextView textScreenTitle;
	@Bind(R.id.view_toolbar_space)
	View viewToolbarSpace;

	/**
	 * mainAdapter fills the vertical list; headerAdapter fills the horizontal rating strip and is
	 * built with a PostEventListener.
	 */
	private ItemListAdapter mainAdapter;
	private ItemListAdapter headerAdapter;

	private void setupRecyclers() {
		mainAdapter = new ItemListAdapter();
		recycler.setAdapter(mainAdapter);
		recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
		headerAdapter = new ItemListAdapter(new PostEventListener());
		recyclerHeader.setAdapter(headerAdapter);
		recyclerHeader.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext(), RecyclerView.HORIZONTAL, false));
	}

	private void selectAfterDelay(int rating) {
		// This runs from a delayed callback, so the fragment may have lost its activity by then;
		// in that case it returns without touching the views or presenter.
		if (getActivity() == null) {
			return;
		}
		presenter.cancelPendingUpdate();
		displayRatingRange(rating);
	}

	private void updateHeaderSelection(int selectedRating) {
		if (headerAdapter.getItems() == null) {
			return;
		}
		for (int i = 0; i < headerAdapter.getItems().size(); i++) {
			if (headerAdapter.getItems().get(i) instanceof SbcRatingHeaderItem) {
				SbcRatingHeaderItem ratingItem = (SbcRatingHeaderItem) headerAdapter.getItems().get(i);
				// Only items whose selected state changes are updated and notified, so unchanged
				// rows do not redraw.
				if (ratingItem.getRating() == selectedRating && !ratingItem.isSelected()) {
					ratingItem.setSelected(true);
					headerAdapter.notifyItemChanged(i);
				} else if (ratingItem.getRating() != selectedRating && ratingItem.isSelected()) {
					ratingItem.setSelected(false);
					headerAdapter.notifyItemChanged(i);
				}
			}
		}

	}

	@Override
	public String getScreenName() {
		return "SBC Rating";
	}

	@Override
	public String getTitle() {
		return FbApplication.getInstance().getStringById(R.string.drawer_sbc_rating_combinations);
	}

	@Override
	public String getPageName() {
		// Page name and title share the same localized drawer string.
		return getTitle();
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	public boolean isToolbarVisible() {
		return true;
	}

	public void displayRatingRange(int selectedRating) {
		updateHeaderSelection(selectedRating);
		// The nine titles run from the rating minus 5 to the rating plus 3; for 87 they read 82
		// through 90.
		int startValue = selectedRating - 5;
		int[] viewIds = {R.id.text_title_1, R.id.text_title_2, R.id.text_title_3, R.id.text_title_4, R.id.text_title_5, R.id.text_title_6, R.id.text_title_7,
				R.id.text_title_8, R.id.text_title_9};
		for (int i = 0; i < viewIds.length; i++) {
			TextView textView = (TextView) layoutMain.findViewById(viewIds[i]);
			textView.setText(String.valueOf(i + startValue));
		}
		presenter.setRating(selectedRating);
	}

	@Override
	public void showHeaderRatings(List<SbcRatingHeaderItem> ratingItems) {
		headerAdapter.setItems(ratingItems);
		// After new items are set, the strip is scrolled so position 2 is in view.
		recyclerHeader.scrollToPosition(2);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A screen-view event named by getScreenName is posted once per fragment creation.
		EventBus.post(new ScreenViewEvent(getScreenName()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_sbc_rating, container, false);
		ButterKnife.bind(this, view);
		presenter.attach(this);
		Utils.setBackgroundColorRes(imageBg, R.color.bg_solid_dark_common);
		setupRecyclers();
		setupAppBar(appBarLayout, presenter);
		textScreenTitle.setText(getTitle());
		presenter.load();
		// The initial rating 87 is shown right after load is requested; if the strip has no item
		// list yet, updateHeaderSelection returns early and only the titles and presenter rating
		// are set.
		displayRatingRange(87);
		setupToolbar(textScreenTitle, viewToolbarSpace);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detach();
	}

	@Override
	public void showMainItems(List<Countable> items) {
		mainAdapter.setItems(items);
	}

	@Override
	public void onRatingSelected(int rating) {
		presenter.onSelectionStarted();
		// A Handler on the calling thread's looper runs the selection after 300 ms; the
		// getActivity check in selectAfterDelay covers the fragment leaving in between.
		new Handler().postDelayed(() -> selectAfterDelay(rating), 300L);
	}
}
