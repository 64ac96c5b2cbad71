/*
 * A deprecated static wrapper that only forwards to the ListView's own canScrollList, as its
 * ReplaceWith expression states.
 */
package app.core;

import android.widget.ListView;

import androidx.annotation.ReplaceWith;

@Deprecated
public final class ListViewScrollHelper {

	@Deprecated
	@ReplaceWith(expression = "listView.canScrollList(direction)")
	public static boolean canScrollList(ListView listView, int direction) {
		return listView.canScrollList(direction);
	}

}
