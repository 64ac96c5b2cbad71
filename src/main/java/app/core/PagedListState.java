/*
 * Holds mutable paging and selection state for a list. Its fields are package-accessible so
 * collaborators can update them directly, and only the index range and the two counts have public
 * getters. selectedIndex starts at -1, positions starts as null, and both counts start at zero.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class PagedListState {
    int pageSize;
    int retryCount;
    ListEntry currentItem;
    int pageIndex;
    boolean loading;
    int lastPage;
    int startIndex;
    int endIndex;
    int[] positions = null;
    int totalCount = 0;
    int loadedCount = 0;
    final List<ListEntry> items = new ArrayList<>();
    int selectedIndex = -1;

    public int getEndIndex() {
        return endIndex;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getStartIndex() {
        return startIndex;
    }
}
