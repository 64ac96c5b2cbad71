/*
 * Shows a timed, toast-like popup with the given message highlighted inside a formatted
 * subscription-linked string. It follows the same flow as
 * RewardedAdsFree2MinutesWarningToastDialog. onCreate binds the views, sizes the slide from the ad
 * banner state, fills the text and installs the back-key handler. It then posts the slide-in and
 * schedules hide after 3500 ms. Any exit (back key, tap or timeout) slides the popup out before
 * dismissing.
 */
package com.renvevan.common.subscription;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.DialogContext;
import app.core.PremiumUtils;
import app.core.ViewUtils3;

public class SubscriptionLinkedToastDialog extends Dialog {
    @Bind(R.id.text_message)
    TextView textMessage;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    /**
     * Set by computeSlideDistance. Both slide animations read it, so they do not move if it is
     * left at 0.
     */
    private int slideDistance = 0;
    private String message;

    public SubscriptionLinkedToastDialog(DialogContext dialogContext, String message) {
        super(dialogContext, R.style.CommonPopupDialog);

        this.message = message;
    }

    private void slideIn() {
        Animation animation = new TranslateAnimation(0, 0, slideDistance, 0);
        animation.setDuration(300);
        layoutPopup.bringToFront();
        layoutPopup.startAnimation(animation);
        layoutPopup.setVisibility(View.VISIBLE);
    }

    interface ToastDismissListener {
        void onDismissed();
    }

    private void slideOut(final ToastDismissListener dismissListener) {
        Animation animation = new TranslateAnimation(0, 0, 0, slideDistance);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation pAnimation) {
            }

            @Override
            public void onAnimationEnd(Animation pAnimation) {
                // Hiding the popup before the callback keeps it from snapping back to its resting
                // spot, since the animation does not fill after.
                layoutPopup.setVisibility(View.GONE);

                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
            }

            @Override
            public void onAnimationRepeat(Animation pAnimation) {
            }
        });
        layoutPopup.startAnimation(animation);
    }

    public void hide() {
        slideOut(this::dismissNow);
    }

    private void dismissNow() {
        dismiss();
    }

    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        // Only ACTION_DOWN triggers hide, so one press starts a single slide-out. The matching up
        // event is swallowed as well.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            hide();
        }
        // The back key is consumed, so hide() dismisses the dialog after its animation.
        return keyCode == KeyEvent.KEYCODE_BACK;
    };


    /**
     * Worked example for a premium user, with dpToPx(54)=162, dpToPx(12)=36 and dpToPx(100)=300.
     * The banner part is 0, the bottom margin is 198 and slideDistance is 498.
     */
    private void computeSlideDistance() {
        int baseDp = 54;
        int baseHeightPx = ViewUtils3.dpToPx(baseDp);
        int marginPx = ViewUtils3.dpToPx(12);
        int adsBannerHeightPx;
        // Non-premium users see a 320x50 ad banner scaled to the screen width
        if (!PremiumUtils.isPremium()) {
            float adsBannerHeightDp = 50.0f;
            float adsBannerWidthDp = 320f;
            adsBannerHeightPx = Math.round(ViewUtils3.getScreenWidth() * adsBannerHeightDp / adsBannerWidthDp) + ViewUtils3.dpToPx(4);
        } else {
            adsBannerHeightPx = 0;
        }
        ViewUtils3.setMargins(layoutPopup, null, null, null, marginPx + baseHeightPx + adsBannerHeightPx);
        slideDistance = baseHeightPx + adsBannerHeightPx + ViewUtils3.dpToPx(100) + marginPx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_subscriptin_linked_toast);
        ButterKnife.bind(this, this);
        setCancelable(true);
        // Must come after ButterKnife.bind because it sets layoutPopup's margins. It must come
        // before the posted slideIn so the animation reads the final distance.
        computeSlideDistance();
        textMessage.setText(String.format(FbApplication.getResourceProvider().getString(R.string.subscription_linked_message), message));
        // The resource is a format string that takes message. setLinkText then colors that same
        // text inside the formatted result.
        ViewUtils3.setLinkText(textMessage, message, FbApplication.getResourceProvider().getColor(R.color.additional1));
        setOnKeyListener(keyListener);
        layoutPopup.post(this::slideIn);
        new Handler().postDelayed(this::hide, 3500);
    }

    @OnClick(R.id.layout_main)
    void onLayoutMain() {
        hide();
    }
}
