/*
 * A dialog that asks the user to log in, buy premium, or both. At creation, updateLayouts shows
 * the login block only when there is no current user, and the premium block only when the account
 * is not premium. The loginRequired flag decides whether dismissing posts a
 * RestrictionDismissedEvent. The flag is set when the login block is shown or when the premium
 * price is not known. The purchase and login paths clear it before they dismiss, so leaving
 * through them posts no event.
 */
package com.renvevan.mvp.best_chemistry.restriction;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.login.LoginFragment;
import com.renvevan.utils.Utils;

import x.AdConfig;
import x.BillingManager;
import x.EventDispatcher;
import app.core.FragmentRequest;
import x.RestrictionDismissedEvent;
import x.ShowPremiumMessageEvent;

public class BestChemistryRestrictionDialog extends Dialog {

    @Bind(R.id.text_premium_description)
    TextView textPremiumDescription;
    @Bind(R.id.text_login)
    TextView textLogin;
    @Bind(R.id.layout_premium)
    ViewGroup layoutPremium;
    @Bind(R.id.layout_login)
    ViewGroup layoutLogin;

    private AppCompatActivity activity;
    // When set, an event is posted once the dialog is dismissed
    private boolean loginRequired = false;

    public BestChemistryRestrictionDialog(AppCompatActivity activity) {
        super(activity, R.style.FilterDialog);
        this.activity = activity;
    }

    /**
     * Registered in onCreate, and checks the flag at the moment of dismissal, so the last
     * assignment before dismiss decides whether the event is posted.
     */
    private void onDismiss(DialogInterface dialogInterface) {
        if (loginRequired) {
            EventDispatcher.post(new RestrictionDismissedEvent());
        }
    }

    /**
     * This method only ever sets the flag to true, never back to false. With a user, the premium
     * block gets an 8 dp bottom margin, converted to pixels. A logged-in premium user sees both
     * blocks hidden.
     */
    private void updateLayouts() {
        if (FbApplication.getInstance().getUserManager().getCurrentUser() == null) {
            layoutLogin.setVisibility(View.VISIBLE);
            loginRequired = true;
        } else {
            layoutLogin.setVisibility(View.GONE);
            Utils.setMargins(layoutPremium, null, null, null, Utils.dpToPx(8.0f));
        }
        if (AdConfig.isPremium()) {
            layoutPremium.setVisibility(View.GONE);
        } else {
            layoutPremium.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView, and ButterKnife can only find
        // the views once the content is set, so these steps have to stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setCancelable(true);
        setContentView(R.layout.dialog_best_chemistry_restriction);
        ButterKnife.bind(this, BestChemistryRestrictionDialog.this);

        updateLayouts();

        Utils.highlightText(textPremiumDescription, FbApplication.getInstance().getStringResource(R.string.drawer_premium));
        Utils.highlightText(textLogin, FbApplication.getInstance().getStringResource(R.string.login).toLowerCase());

        setOnDismissListener(dialogInterface -> BestChemistryRestrictionDialog.this.onDismiss(dialogInterface));
    }

    @OnClick(R.id.text_premium)
    public void onPremium() {
        // With a known price, the purchase starts under the label "Chemistry_optimizer" and the
        // dialog closes without posting an event. Without one, a message event is posted and the
        // dialog stays open. The flag is set to true, so a later dismissal posts the event even
        // for a logged-in user.
        if (BillingManager.getInstance().isPriceDetected()) {
            FbApplication.getApp().getPurchaseHelper().purchasePremium("Chemistry_optimizer");
            loginRequired = false;
            dismiss();
        } else {
            EventDispatcher.post(new ShowPremiumMessageEvent(R.string.subscription_price_not_detected, 268));
            loginRequired = true;
        }

    }

    @OnClick(R.id.button_login)
    void onLogin() {
        // The login screen is requested through an event, and the flag is cleared first so this
        // dismissal does not also post a RestrictionDismissedEvent.
        FragmentRequest request = new FragmentRequest(LoginFragment.class);
        EventDispatcher.post(request);
        loginRequired = false;
        dismiss();
    }

}
