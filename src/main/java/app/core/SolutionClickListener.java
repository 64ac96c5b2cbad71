/*
 * Turns a tap on a community solution into an options request. It registers SbcOptionsArgs holding
 * the tapped record and a listener whose three choices open the set, the challenge within its set,
 * or the squad by card id and squad name.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.sbc_community.dialogs.options.SbcCommunityOptionsDialog;

/**
 * A tapped community solution offers its set, its challenge and its squad; the pick opens it.
 */
public class SolutionClickListener implements ItemClickListener<SbcCommunityItem> {

    @Override
    public void onItemClick(SbcCommunityItem item) {
        onSolutionClick(item);
    }

    public void onSolutionClick(SbcCommunityItem item) {
        // A row without a record has nothing to open, so the tap is dropped.
        if (item == null || item.getRecord() == null) {
            return;
        }
        AppServices.register(new SbcOptionsArgs(item.getRecord(), new SbcCommunityOptionsDialog.OptionsListener() {
            @Override
            public void onSetClick(PlayerCardRecord record) {
                FbApplication.getInstance().getDataStore().openSbc(record.getSetId());
            }

            @Override
            public void onChallengeClick(PlayerCardRecord record) {
                // The challenge is posted as "setId,challengeId" before its set opens, so set 12
                // and challenge 3 give "12,3"; 409 is passed as it stands.
                AppServices.post(new SbcOpenRequest(409, record.getSetId() + "," + record.getChallengeId()));
                FbApplication.getInstance().getDataStore().openSbc(record.getSetId());
            }

            @Override
            public void onSquadClick(PlayerCardRecord record) {
                FbApplication.getInstance().getDataStore().openSquad(record.getCardId(), record.getSquadName());
            }
        }));
    }
}
