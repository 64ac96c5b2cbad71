package app.core;

import com.renvevan.mvp.community_tactics.dialogs.CommunityTacticsDefensiveApproachDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the community tactics filter for the defensive approach, with the filters now chosen.
 */
@Getter
@AllArgsConstructor
public class CommunityTacticsDefensiveEvent {
    private List<FilterParam> selected;
    private CommunityTacticsDefensiveApproachDialog.OnApproachSelectedListener listener;
}
