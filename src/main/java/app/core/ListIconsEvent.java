package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for a list dialog of icon rows under a title; the search bar and the grid of spanCount
 * columns are off unless set.
 */
@Getter
@AllArgsConstructor
public class ListIconsEvent {
    private String title;
    private List<? extends Countable> items;
    private boolean searchEnabled;
    private String searchHint;
    private boolean grid;
    private int spanCount;

    public ListIconsEvent(String title, List<? extends Countable> items) {
        this(title, items, false, null, false, 3);
    }
}
