/*
 * Shows an empty compare slot with a plus image and turns taps on it into a request to open the
 * compare search screen. bind sets the background and image, posts a resize to run after layout,
 * and installs a click handler. That handler debounces taps, requires login from the fourth
 * position on, and opens search only for the first seven positions.
 */
package com.renvevan.mvp.compare.empty;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.compare.search.CompareSearchFragment;

import app.core.BaseViewHolder;
import app.core.ShowLoginEvent;
import app.core.ItemClickListener;
import app.core.CompareEmptyItem;
import app.core.CompareItemFactory;
import app.core.FragmentRequest;
import app.core.AppServices;
import app.core.ViewUtils3;

public class CompareEmptyViewHolder extends BaseViewHolder<CompareEmptyItem> {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.image_plus) ImageView imagePlus;

	private long lastClickTime = 0;
	/**
	 * Width read on the first resize and reused, so later binds scale from it rather than from an
	 * already widened view.
	 */
	private int baseWidth = 0;

	public CompareEmptyViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	private void resizeLayoutMain(CompareEmptyItem item) {
		// A width of 0 means the view was not laid out yet, so it is read again next time.
		// Example: a base of 200 px gives 300 px for a large item and 260 px otherwise.
		if (baseWidth == 0) {
			baseWidth = layoutMain.getWidth();
		}
		if (item.isLarge()) {
			ViewUtils3.setViewWidth(layoutMain, Math.round(baseWidth * 1.5f));
		} else {
			ViewUtils3.setViewWidth(layoutMain, Math.round(baseWidth * 1.3f));
		}
	}

	@Override
	public void bind(CompareEmptyItem item, int position, ItemClickListener listener) {

		if (item.getBackgroundRes() != 0) {
			ViewUtils3.setViewBackground(layoutMain, item.getBackgroundRes());
		}

		if (imagePlus.getDrawable() == null) {
			imagePlus.setImageBitmap(FbApplication.getDataController().getCachedBitmap("add_my_watchlist_card"));
		}
		layoutMain.post(() -> resizeLayoutMain(item));
		layoutMain.setOnClickListener(v -> {
			// Taps within 1000 ms of the last accepted one are ignored; taps at 0 ms and 600 ms
			// open search once.
			if (System.currentTimeMillis() - lastClickTime < 1000) {
				return;
			}
			lastClickTime = System.currentTimeMillis();

			// login check
			if (getAdapterPosition() >= 3 && !FbApplication.getDataController().isLoggedIn()) {
				// Positions count from 0, so only slots 0 to 2 work without login; the login
				// prompt replaces the search request.
				AppServices.register(new ShowLoginEvent(
						FbApplication.getDataController().getString(R.string.compare_login_to_compare_more_players),
						null,
						FbApplication.getDataController().getString(R.string.evolution_hub_login_title)
				));
				return;
			}

			// max count check
			if (getAdapterPosition() < 7) {
				// opening compare search
				if (item.getItemType() == 876 && listener instanceof CompareItemFactory) {
					// Type 876 with a CompareItemFactory listener always sets evolution default to
					// true; other items pass their own flag.
					Bundle bundle = new Bundle();
					bundle.putString("SELECTION_TYPE", "SELECTION_COMPARE_SCREEN");
					bundle.putInt(CompareSearchFragment.ARG_SELECTION_TYPE, item.getSelectionType());
					bundle.putBoolean(CompareSearchFragment.ARG_IS_EVOLUTION_DEFAULT, true);
					bundle.putString(CompareSearchFragment.ARG_DEFAULT_YEAR, item.getDefaultYear());
					AppServices.register(new FragmentRequest(CompareSearchFragment.class, bundle));
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("SELECTION_TYPE", "SELECTION_COMPARE_SCREEN");
					bundle.putInt(CompareSearchFragment.ARG_SELECTION_TYPE, item.getSelectionType());
					bundle.putBoolean(CompareSearchFragment.ARG_IS_EVOLUTION_DEFAULT, item.isEvolutionDefault());
					bundle.putString(CompareSearchFragment.ARG_DEFAULT_YEAR, item.getDefaultYear());
					AppServices.register(new FragmentRequest(CompareSearchFragment.class, bundle));
				}
			}
		});
	}
}
