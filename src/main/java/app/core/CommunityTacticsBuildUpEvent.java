package app.core;

import com.renvevan.mvp.community_tactics.dialogs.CommunityTacticsBuildUpDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the community tactics filter for the build-up style, with the filters now chosen.
 */
@Getter
@AllArgsConstructor
public class CommunityTacticsBuildUpEvent {
    private List<FilterParam> selected;
    private CommunityTacticsBuildUpDialog.OnStyleSelectedListener listener;
}
