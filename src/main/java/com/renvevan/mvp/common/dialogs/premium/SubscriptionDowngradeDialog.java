/*
 * Shows a downgrade prompt whose layout is bound by the ViewBinder, filled from the shared data
 * controller and PremiumManager when the dialog is created. Each tappable view reports a single
 * choice to the Listener and then closes through dismissAndClear. Downgrade reports
 * onDowngradeConfirmed, manage reports onCancel, and both close and "no changes" report onKeep.
 * That path nulls the listener before dismissing, so each dialog delivers at most one callback.
 * The back key closes the dialog without notifying the listener at all.
 */
package com.renvevan.mvp.common.dialogs.premium;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PremiumManager;
import core.ViewUtils;

public class SubscriptionDowngradeDialog extends BaseDialog {
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image_bg) AppCompatImageView imageBg;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.image_bg_no_ads) ImageView imageBgNoAds;
    @Bind(R.id.text_price) TextView textPrice;
    @Bind(R.id.text_trial) TextView textTrial;
    @Bind(R.id.text_no_changes) TextView textNoChanges;
    /**
     * Cleared by dismissAndClear, so after the first choice any later tap finds it null and
     * reports nothing.
     */
    private Listener listener;

    /**
     * On a back key down this closes via handleBackKey, which skips the listener. Both branches
     * return false, so the event is never consumed and the dialog's own back handling still runs.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event) {
            if ((keyCode ==  KeyEvent.KEYCODE_BACK)){
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    handleBackKey();
                }
                return false;
            }
            return false;
        }
    };

    public SubscriptionDowngradeDialog(DialogContext context, Listener listener) {
        super(context, R.style.CommonPopupDialog);
        this.listener = listener;
    }

    /**
     * The listener is nulled before dismissing so that nothing triggered during or after the
     * dismiss can report a second choice.
     */
    private void dismissAndClear() {
        listener = null;
        dismiss();
    }

    private void handleBackKey() {
        dismissAndClear();
    }

    /**
     * Runs only after binding, since it writes every bound view. The top margin equals the status
     * bar height so the content sits below it.
     */
    private void populateContent() {
        ViewUtils.setMargins(layoutMain, 0, ViewUtils.getStatusBarHeight(), 0, 0);
        imageBg.setImageBitmap(FbApplication.getDataController().getImageBitmap("premium_success"));
        imageBgNoAds.setImageBitmap(FbApplication.getDataController().getImageBitmap("subscription_no_ads"));
        String title = FbApplication.getDataController().getStringResource(R.string.premium_goes_free_color_part);
        // The greeting is formatted with Locale.ENGLISH and shown only for a logged-in user;
        // otherwise the name view is GONE and takes no space.
        if(FbApplication.getDataController().isLoggedIn()) {
            String name = String.format(Locale.ENGLISH, FbApplication.getDataController().getStringResource(R.string.premium_hi_user),
                    FbApplication.getDataController().getUser().getUsername());
            textName.setText(name);
            textName.setVisibility(View.VISIBLE);
        } else {
            textName.setVisibility(View.GONE);
        }
        ViewUtils.highlightPart(textTitle, title, FbApplication.getDataController().getColorResource(R.color.positive));
        // The trial note is visible only while PremiumManager reports a bronze free trial.
        if(PremiumManager.getInstance().hasBronzeFreeTrial()) {
            textTrial.setVisibility(View.VISIBLE);
        } else {
            textTrial.setVisibility(View.GONE);
        }
        ViewUtils.underline(textNoChanges);
    }

    @OnClick(R.id.text_manage)
    void onCancel() {
        if(listener != null) {
            listener.onCancel();
        }
        dismissAndClear();
    }

    /**
     * requestWindowFeature has to come before setContentView, and ButterKnife.bind has to come
     * before populateContent and the price lines, which use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_subscription_downgrade);
        ButterKnife.bind(this, this);
        setCancelable(true);

        populateContent();

        // The price is formatted with the default locale, unlike the greeting. The month suffix is
        // then recoloured and scaled to 0.7 of the text size.
        textPrice.setText(String.format(FbApplication.getDataController().getStringResource(R.string.premium_subscription_price), PremiumManager.getInstance().getBronzePrice()));
        ViewUtils.highlightPartScaled(textPrice, FbApplication.getDataController().getStringResource(R.string.premium_subscription_price_month), FbApplication.getDataController().getColorResource(R.color.text_primary_dark_new), 0.7f);
        setOnKeyListener(keyListener);
    }

    @OnClick(R.id.layout_no_ads)
    void onDowngrade() {
        if(listener != null) {
            listener.onDowngradeConfirmed();
        }
        dismissAndClear();
    }

    /**
     * The close icon and the "no changes" text both report onKeep, so the listener cannot tell
     * them apart.
     */
    @OnClick(R.id.image_close)
    void onImageClose() {
        if(listener != null) {
            listener.onKeep();
        }
        dismissAndClear();
    }

    @OnClick(R.id.text_no_changes)
    void onNoChanges() {
        if(listener != null) {
            listener.onKeep();
        }
        dismissAndClear();
    }

    /**
     * Each tap handler calls exactly one of these methods, and at most one is delivered per
     * dialog.
     */
    public interface Listener {
        void onKeep();
        void onDowngradeConfirmed();
        void onCancel();
    }
}
