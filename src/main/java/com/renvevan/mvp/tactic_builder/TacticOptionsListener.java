/*
 * Receives the tactic options dialog's actions and forwards them to the presenter, keeping the
 * style values, year and owner captured when showTacticOptions opened the dialog. The setup action
 * reopens setup with those captured values. Import sends the year on with the JSON through
 * TacticImportListener. Clearing goes through a confirmation that ClearConfirmListener handles.
 */
package com.renvevan.mvp.tactic_builder;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.tactic_builder.dialogs.TacticBuilderOptionsDialog;

import app.core.AppServices;
import app.core.ConfirmDialogParams;
import app.core.RenvevanUrls;
import app.core.TacticImportEvent;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

/**
* Транслирует действия из TacticBuilderOptionsDialog обратно в методы presenter'а.
 * Делегирует всем действиям функции presenter-а.
 */
class TacticOptionsListener implements TacticBuilderOptionsDialog.ActionListener {

    /**
     * Values fixed when the dialog opened, not re-read later: the three style values seed the
     * setup dialog, year goes to imports, and owner builds the share link.
     */
    final TacticBuilderPresenter presenter;
    final int buildUpStyle;
    final int defensiveApproach;
    final int lineHeight;
    final String year;
    final String owner;

    TacticOptionsListener(TacticBuilderPresenter presenter, int buildUpStyle, int defensiveApproach, int lineHeight, String year, String owner) {
        this.presenter = presenter;
        this.buildUpStyle = buildUpStyle;
        this.defensiveApproach = defensiveApproach;
        this.lineHeight = lineHeight;
        this.year = year;
        this.owner = owner;
    }

    @Override
    public void shareSquad() {
        // Shares only when the shared lookup produced an owner id; the text is the formations URL
        // for the current version followed by that id.
        if (owner != null) {
            String text = RenvevanUrls.tacticsFormationsUrl(RenvevanUrls.getVersion()) + owner;
            ViewUtils3.shareText(GlobalActivity.getInstance(), text);
        }
    }

    @Override
    public void openFormation() {
        if (presenter.getFragment() != null) {
            presenter.showFormationDialog(presenter.getFragment().getFormationName());
        }
    }

    @Override
    public void copyAndEdit() {
        if (presenter.getFragment() != null) {
            presenter.getFragment().setEditMode(true);
        }
    }

    @Override
    public void clearTactics() {
        // Clearing happens only after confirmation, in ClearConfirmListener's third button.
        AppServices.register(new ConfirmDialogParams(
                FbApplication.getDataController().getString(R.string.tactics_clear_confirmation),
                null,
                FbApplication.getDataController().getString(R.string.common_yes_24),
                FbApplication.getDataController().getString(R.string.common_no_24),
                true, true, new ClearConfirmListener(this)));
    }

    @Override
    public void openMyTactics() {
        AppServices.register(new TrackCommonEvent("screen_open_My_tactics_from_tactics_builder"));
        FbApplication.getInstance().getRouter().openMyTactics();
    }

    @Override
    public void importFromEa() {
        AppServices.register(new TacticImportEvent(new TacticImportListener(this)));
    }

    @Override
    public void openTacticsSetup() {
        presenter.showTacticSetupDialog(buildUpStyle, defensiveApproach, lineHeight);
    }

    /**
     * Publishing goes through showPublishDialog, which checks login and collects title,
     * description and platform itself.
     */
    @Override
    public void saveTactic(String name) {
        presenter.showPublishDialog();
    }
}
