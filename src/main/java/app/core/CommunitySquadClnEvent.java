package app.core;

import com.renvevan.mvp.community_squads.dialogs.CommunitySquadCLNDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the clubs/leagues/nations count picker with these counts.
 */
@Getter
@AllArgsConstructor
public class CommunitySquadClnEvent {
    private int clubs;
    private int leagues;
    private int nations;
    private CommunitySquadCLNDialog.SquadAddListener listener;
}
