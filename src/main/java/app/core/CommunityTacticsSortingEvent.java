package app.core;

import com.renvevan.mvp.community_tactics.dialogs.CommunityTacticsSortingDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the community tactics filter for the sort order, with the filters now chosen.
 */
@Getter
@AllArgsConstructor
public class CommunityTacticsSortingEvent {
    private List<FilterParam> selected;
    private CommunityTacticsSortingDialog.SortSelectListener listener;
}
