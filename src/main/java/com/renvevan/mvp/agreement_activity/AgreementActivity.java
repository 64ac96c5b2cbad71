/*
 * Keeps the user on an agreement screen until the user-content agreement has been accepted. On
 * each resume it refreshes the application timestamp and registers a marker service. If the
 * agreement is already recorded it starts the OneTrust SDK at once; otherwise it waits for the
 * first global layout of layoutMain and then shows the agreement dialog. Accepting the dialog
 * starts the SDK and passes the consent flag to the notifications controller. The activity
 * registers itself with the application in onCreate and unregisters in onDestroy.
 */
package com.renvevan.mvp.agreement_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.controller.NotificationsController;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.player.comments.UserContentAgreementDialog;

import app.core.AppServices;
import app.core.DialogContext;
import app.core.Logger;
import app.core.MarkerImpl;
import app.core.PreferencesManager;

public class AgreementActivity extends DialogContext {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * Guards showGlobalActivity2, so repeated calls start the main activity and finish this one
     * only once per instance.
     */
    private boolean globalActivityLaunched = false;
    /**
     * Created on the first show and reused afterwards, so later shows reopen the same dialog with
     * the same accept listener.
     */
    private UserContentAgreementDialog agreementDialog = null;


    public void showGlobalActivity2() {
        Logger.log("Displayed showGlobalActivity()");
        if (globalActivityLaunched) {
            return;
        }
        globalActivityLaunched = true;
        Intent intent = new Intent(FbApplication.getInstance(), GlobalActivity.class);
        // With CLEAR_TOP, an existing GlobalActivity in the task is brought forward and the
        // activities above it are removed, rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // API 34 and above set open and close transitions separately; older versions use the
        // single pending-transition call. Both pass zero animations, so the switch happens without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
        } else {
            // noinspection deprecation
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        FbApplication.getInstance().setAgreementActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FbApplication.getInstance().setAgreementActivity(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FbApplication.getInstance().updateTimestamp();

        AppServices.register(new MarkerImpl());

        if (!PreferencesManager.isUsersContentAgreementAgreed()) {
            // Show the agreement dialog once the layout has been drawn
            layoutMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            waitingForLayout = true;
        } else {
            // The agreement was accepted earlier, so the SDK starts directly and no dialog is
            // shown.
            FbApplication.getInstance().startOneTrustSdk();
        }
    }

    /**
     * Removes itself on its first callback, so each registration from onResume leads to one dialog
     * show, not one per layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Logger.log("Displayed AgreementActivity.onGlobalLayout()");
            layoutMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            waitingForLayout = false;
            showAgreementDialog();
        }
    };

    /**
     * True from registering the layout listener until its first callback.
     */
    boolean waitingForLayout = false;

    private void showAgreementDialog() {
        if (agreementDialog != null) {
            agreementDialog.show();
            return;
        }
        agreementDialog = new UserContentAgreementDialog(this, new UserContentAgreementDialog.AgreeListener() {
            @Override
            public void onAccepted() {
                FbApplication.getInstance().startOneTrustSdk();
                // Reads the consent flag only after the SDK start call, so the controller gets the
                // state that follows acceptance.
                NotificationsController.getInstance().setConsent(FbApplication.getInstance().isConsentGroup4Granted());
            }
        });
        agreementDialog.show();
    }


}
