/*
 * Shows a dialog with report and cancel buttons for one reply, with the reporting done by a
 * presenter that this dialog serves as the view for. onCreate binds the views, attaches the
 * presenter and installs a dismiss listener that detaches it. The report button passes the stored
 * reply to the presenter, which can close the dialog through closeDialog, while cancel just
 * dismisses.
 */
package com.renvevan.mvp.player.comments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseDialog;
import app.core.CommentsReportPresenter;
import app.core.CommentsReportView;
import app.core.DialogContext;
import app.core.Reply;

public class CommentsReportDialog extends BaseDialog implements CommentsReportView {
    private CommentsReportPresenter presenter = new CommentsReportPresenter();
    private Reply report;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private void onDialogDismissed(DialogInterface dialog) {
        // Detaching runs on every dismiss, whichever button or call closed the dialog.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.dialog_comment_report);
        ButterKnife.bind(this, this);
        presenter.attachView(this);
        setOnDismissListener(this::onDialogDismissed);
    }

    @OnClick(R.id.button_report)
    public void onReport() {
        // Sends the reply given to the constructor; the dialog does not close here and stays open
        // until closeDialog or cancel.
        presenter.report(report);
    }

    public CommentsReportDialog(DialogContext context, Reply report) {
        super(context, R.style.CommonPopupDialog);
        this.report = report;
    }
}
