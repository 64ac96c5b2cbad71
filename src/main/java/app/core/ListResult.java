/*
 * Holder of search query results, created through of, which wraps the given list in a
 * SimpleListResult.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ListResult {
	@NonNull
	public abstract List<SearchQueryResult> getItems();

	@NonNull
	public static ListResult of(@NonNull List<SearchQueryResult> items) {
		return new SimpleListResult(items);
	}
}
