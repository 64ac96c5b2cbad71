/*
 * Presents a dialog that either offers link and unlink buttons with a warning or shows only a text
 * block, depending on whether linking is available when it is created. Button clicks go straight
 * to a presenter attached in onCreate, which can close the dialog through the view interface, and
 * dismissing the dialog destroys the presenter.
 */
package com.renvevan.mvp.notifications.link;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.controller.NotificationsController;

import x.AdConfig;
import common.NotificationLinkPresenter;
import common.NotificationLinkView;

public class NotificationLinkDialog extends Dialog implements NotificationLinkView {

    @Bind(R.id.layout_buttons)
    ViewGroup layoutButtons;
    @Bind(R.id.layout_text)
    ViewGroup layoutText;
    @Bind(R.id.text_warning)
    TextView textWarning;
    private NotificationLinkPresenter presenter = new NotificationLinkPresenter();

    private void updateButtons() {
        // The two states exclude each other: buttons and warning together, or the text block
        // alone. This is checked only once, in onCreate, so the layout does not follow later
        // changes.
        if (isLinkAvailable()) {
            layoutButtons.setVisibility(View.VISIBLE);
            textWarning.setVisibility(View.VISIBLE);
            layoutText.setVisibility(View.GONE);
        } else {
            layoutButtons.setVisibility(View.GONE);
            textWarning.setVisibility(View.GONE);
            layoutText.setVisibility(View.VISIBLE);
        }
    }

    private boolean isLinkAvailable() {
        int id = AdConfig.getCurrentId();
        // Requires both an initialized notifications controller and a current id equal to one of
        // the three listed values.
        return NotificationsController.getInstance().isInitialized() && (id == 41 || id == 197 || id == 205);
    }

    private void onDismissed(DialogInterface d) {
        if (presenter != null) presenter.destroy();
    }

    @Override
    public void close() {
        this.dismiss();
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.onCancelClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notifications_link);
        ButterKnife.bind(this, this);
        // Visibility is set before the presenter is attached, so the layout is already in its
        // final state when the presenter starts.
        updateButtons();
        presenter.attach(this);
        setOnDismissListener(d -> onDismissed(d));
    }

    @OnClick(R.id.button_link)
    public void onLink() {
        presenter.onLinkClick();
    }

    @OnClick(R.id.button_unlink)
    public void onUnlink() {
        presenter.onUnlinkClick();
    }

    public NotificationLinkDialog(Context context) {
        super(context, R.style.CommonPopupDialog);
    }
}
