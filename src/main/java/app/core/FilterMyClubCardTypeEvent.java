package app.core;

import com.renvevan.common.filter_drawers.my_club.FilterMyClubCardTypeDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the club card type drawer with the filters in force; the listener gets those applied.
 */
@Getter
@AllArgsConstructor
public class FilterMyClubCardTypeEvent {
    private List<FilterParam> selected;
    private FilterMyClubCardTypeDialog.ApplyListener listener;
}
