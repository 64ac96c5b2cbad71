package app.core;

import com.renvevan.mvp.community_tactics.dialogs.CommunityTacticsPlatformDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the community tactics filter for the platforms, with the filters now chosen.
 */
@Getter
@AllArgsConstructor
public class CommunityTacticsPlatformEvent {
    private List<FilterParam> selected;
    private CommunityTacticsPlatformDialog.PlatformSelectListener listener;
}
