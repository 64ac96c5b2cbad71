/*
 * Asks the user whether to link a subscription for a given link text and reports the answer to a
 * ResultListener. The link text is shown highlighted inside a formatted message. onCreate inflates
 * the layout and binds the views before filling the message, so updateMessage must not run before
 * binding. Yes and No each notify the listener first, then hand dismiss to slideOut as its
 * completion step. hideLoading reports onCancel before passing control to the parent.
 */
package com.renvevan.common.subscription;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import app.core.DialogContext;
import app.core.ViewUtils3;

public class LinkSubscriptionDialog extends FilterDialog {
    private String linkText;
    private ResultListener listener;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_message)
    TextView textMessage;

    public interface ResultListener {
        void onYes2();
        void onNo2();
        void onCancel();
    }

    public LinkSubscriptionDialog(DialogContext dialogContext, String linkText, ResultListener resultListener) {
        super(dialogContext);

        this.linkText = linkText;
        this.listener = resultListener;
    }

    private void updateMessage() {
        // The message resource is used as a format string with linkText as its argument.
        // setLinkText then styles that same text inside the result in the additional1 color.
        textMessage.setText(String.format(FbApplication.getResourceProvider().getString(R.string.subscription_link_dialog_message), linkText));
        ViewUtils3.setLinkText(textMessage, linkText, FbApplication.getResourceProvider().getColor(R.color.additional1));
    }

    @Override
    public void hideLoading() {
        if (listener != null) {
            listener.onCancel();
        }

        super.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_link_subscription);
        ButterKnife.bind(this, this);
        setupListeners();
        updateMessage();
    }

    @OnClick(R.id.text_yes)
    void onYes() {
        if (listener != null) {
            listener.onYes2();
        }
        slideOut(this::dismiss);
    }

    @OnClick(R.id.text_no)
    void onNo() {
        if (listener != null) {
            listener.onNo2();
        }
        slideOut(this::dismiss);
    }
}
