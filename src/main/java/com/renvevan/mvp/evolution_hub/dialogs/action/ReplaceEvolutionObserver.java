/*
 * Handles the replace preview returned by checkReplaceEvolution. A response with a pair opens a
 * confirm dialog whose text is built from that pair and whose buttons are handled by a
 * ReplaceConfirmListener. A response without a pair goes to the error path instead.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.ConfirmDialogParams;
import app.core.EvolutionPair;
import app.core.EvolutionViewHelper;
import app.core.SafeObserver;

class ReplaceEvolutionObserver extends SafeObserver<EvolutionPair> {

    /**
     * These package-visible fields are read by ReplaceConfirmListener to make the follow-up
     * replaceEvolution call.
     */
    final EvolutionHubActionPresenter presenter;
    final String replaceId;
    final PlayerActionDialog.PlayerActionListener listener;

    ReplaceEvolutionObserver(EvolutionHubActionPresenter presenter, boolean showError, String replaceId, PlayerActionDialog.PlayerActionListener listener) {
        super(showError);
        this.presenter = presenter;
        this.replaceId = replaceId;
        this.listener = listener;
    }

    @Override
    public void onNext(EvolutionPair obj) {
        if (obj.getPair() != null) {
            ConfirmDialogParams params = new ConfirmDialogParams(FbApplication.getDataController().getString(R.string.players_categories_are_you_sure),
                    EvolutionViewHelper.buildReplaceText(obj),
                    FbApplication.getDataController().getString(R.string.evolution_hub_replace),
                    FbApplication.getDataController().getString(R.string.players_categories_cancel),
                    true,
                    false,
                    new ReplaceConfirmListener(this, obj));
            AppServices.register(params);
        } else {
            // Calls super.onError directly with an empty Throwable, so a response without a pair
            // takes SafeObserver's error path and no dialog is shown.
            super.onError(new Throwable());
        }
    }
}
