package app.core;

import com.renvevan.common.filter_drawers.common_list.FilterEvoCategoriesDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the evolution category drawer: its title, the categories, the filters in force and
 * whether the search bar shows; the listener gets the categories applied.
 */
@Getter
@AllArgsConstructor
public class CategoryFilterOpenEvent {
    private String title;
    private List<EvoFilterCategory> items;
    private List<FilterParam> selected;
    private boolean multiSelect;
    private FilterEvoCategoriesDialog.FilterResultListener listener;
}
