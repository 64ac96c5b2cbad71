package app.core;

import com.renvevan.common.filter_drawers.filter_rating.FilterRatingDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the rating filter dialog with the current filters.
 */
@Getter
@AllArgsConstructor
public class FilterRatingEvent {
    private List<FilterParam> selected;
    private FilterRatingDialog.ApplyCallback listener;
}
