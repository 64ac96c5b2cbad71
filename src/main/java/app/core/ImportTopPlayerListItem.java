/*
 * A list row wrapping one player search result. getCount supplies its layout resource, and Lombok
 * generates the constructor and accessors.
 */
package app.core;

import com.renvevan.R;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Data
public class ImportTopPlayerListItem implements Countable {

	private final PlayerSearchData importTopPlayer;

	@Override
	public int getCount() {
		return R.layout.item_import_top_player;
	}

	@Override
	public String toString() {
		return "GenericListItemImportTopPlayer(importTopPlayer=" + getImportTopPlayer() + ")";
	}
}
