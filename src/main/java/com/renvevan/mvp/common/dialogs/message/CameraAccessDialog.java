/*
 * Shows a bottom popup with shortcuts to the app's system settings, sliding it up into view and
 * sliding it away after 3.5 seconds, on the back key, or after a settings tap. onCreate binds the
 * view, computes popupHeight through applyLayoutMargins, then posts showPopup; showPopup posts
 * once more to start the animation, so the slide begins two turns of the view's queue after
 * creation. Each of these exits runs dismissWithCallback, which dismisses the dialog only when the
 * slide-down animation ends.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PremiumUtils;
import app.core.ViewUtils3;

public class CameraAccessDialog extends BaseDialog {

    @Bind(R.id.layout_popup) ViewGroup layoutPopup;

    /**
     * Pixel slide distance, set by applyLayoutMargins; it is 0 until then.
     */
    private int popupHeight = 0;

    public CameraAccessDialog(DialogContext dialogContext) {
        super(dialogContext, R.style.CommonPopupDialog);
    }

    private void showPopup() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, popupHeight, 0);
        animation.setDuration(300);
        layoutPopup.bringToFront();
        // The second post delays the animation one more turn of the view's queue after
        // bringToFront.
        layoutPopup.post(()-> startShowAnimation(animation));
    }

    private void hidePopup(AnimationEndListener animationEndListener) {
        final Animation a = new TranslateAnimation(0, 0, 0, popupHeight);
        a.setDuration(300);
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                layoutPopup.setVisibility(View.GONE);
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd();
                }
            }
        });
        layoutPopup.startAnimation(a);
    }

    private void startShowAnimation(Animation animation) {
        layoutPopup.startAnimation(animation);
        layoutPopup.setVisibility(View.VISIBLE);
    }

    private void closeDialog() {
        this.dismiss();
    }

    @OnClick(R.id.image_settings) void onImageSettings() {
        // Settings are opened before the popup starts sliding away; the dialog closes about 300 ms
        // later, when the animation ends.
        ViewUtils3.openAppSettings();
        dismissWithCallback();
    }

    @OnClick(R.id.text_settings) void onTextSettings() {
        ViewUtils3.openAppSettings();
        dismissWithCallback();
    }

    private void applyLayoutMargins() {
        int actionsHeight = ViewUtils3.dpToPx(54);
        int spacing = ViewUtils3.dpToPx(12);
        int dfpAdHeight = 0;
        // Leave room for the 320x50 bottom banner unless the user is premium
        if (!PremiumUtils.isPremium()) {
            float desiredWidth = ViewUtils3.getScreenWidth();
            int width = 320;
            int height = 50;
            // Banner height scales 50/320 with screen width, e.g. 720 px wide gives 720 * 50 / 320
            // = 112.5, which Math.round turns into 113 px, plus 4 dp.
            int calculatedHeight = Math.round(desiredWidth * height / width);
            int bottomPadding = ViewUtils3.dpToPx(4);
            dfpAdHeight = calculatedHeight + bottomPadding;
        }
        ViewUtils3.setViewMargins(layoutPopup, null, null, null, actionsHeight + dfpAdHeight + spacing);
        // The slide distance is the bottom margin plus 100 dp, so at the hidden end the popup's
        // bottom edge sits 100 dp under the container's bottom edge.
        popupHeight = ViewUtils3.dpToPx(100) + actionsHeight + dfpAdHeight + spacing;
    }

    private void dismissWithCallback() {
        hidePopup(this::closeDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.camera_access_toast);
        ButterKnife.bind(this, this);
        this.setCancelable(true);
        applyLayoutMargins();
        setOnKeyListener(keyListener);
        layoutPopup.post(this::showPopup);
        new Handler().postDelayed(this::dismissWithCallback, 3500);
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                dismissFromBack(CameraAccessDialog.this);
            }
            // Back is not consumed here, so the dialog's own cancel on back can still follow.
            return false;
        }
    };

    static void dismissFromBack(CameraAccessDialog dialog) {
        dialog.dismissWithCallback();
    }

    interface AnimationEndListener {
        void onAnimationEnd();
    }
}
