/*
 * Opens the tapped SearchPlayer through the application data store by id and year; the callback
 * passed to the constructor is not stored.
 */
package com.renvevan.mvp.filtered_search;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.ItemClickListener;

public class SearchPlayerListener implements ItemClickListener<SearchPlayer> {

	public SearchPlayerListener(FilteredSearchFragment.FilterCallback callback) {
	}

	@Override
	public void onItemClick(SearchPlayer item) {
		FbApplication.getInstance().getDataStore().openPlayer(item.getId(), item.getYear());
	}
}
