/*
 * Shows a timed, toast-like popup with a warning message. When no-ads prices are loaded, it adds a
 * second line and an action that opens the premium screen. onCreate binds the views, fills the
 * text, computes how far the popup slides and registers the back-key handler. It then posts
 * slideIn and schedules hide after 3500 ms. slideIn and slideOut share slideDistance, so
 * computeSlideDistance must run before either animation starts. Every exit (back key, tap on the
 * main layout or timeout) goes through hide, which dismisses only after the slide-out ends.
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
import app.core.PremiumManager;
import app.core.PremiumUtils;
import app.core.ViewUtils3;

public class RewardedAdsFree2MinutesWarningToastDialog extends Dialog {
    @Bind(R.id.text_message)
    TextView textMessage;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.text_second_line)
    TextView textSecondLine;
    @Bind(R.id.layout_action)
    ViewGroup layoutAction;
    /**
     * Pixel offset used as the start of the slide-in and the end of the slide-out. It stays 0
     * until computeSlideDistance runs, and at 0 the animations do not move the popup.
     */
    private int slideDistance = 0;

    public RewardedAdsFree2MinutesWarningToastDialog(DialogContext dialogContext) {
        super(dialogContext, R.style.CommonPopupDialog);
    }

    private void slideIn() {
        // Starts slideDistance pixels below the resting spot and ends on it. The popup is made
        // visible in the same step, so it appears as the motion begins.
        Animation animation = new TranslateAnimation(0, 0, slideDistance, 0);
        animation.setDuration(300);
        layoutPopup.bringToFront();
        layoutPopup.startAnimation(animation);
        layoutPopup.setVisibility(View.VISIBLE);
    }

    interface WarningDismissListener {
        void onDismissed();
    }

    private void slideOut(final WarningDismissListener dismissListener) {
        Animation animation = new TranslateAnimation(0, 0, 0, slideDistance);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation pAnimation) {
            }

            @Override
            public void onAnimationEnd(Animation pAnimation) {
                // The animation does not fill after, so the view would snap back to its resting
                // spot when it ends. It is hidden before the callback dismisses the dialog.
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
        // Dismissal waits for the 300 ms slide-out. Dismissing directly would remove the window
        // before the popup moves.
        slideOut(this::dismissNow);
    }

    private void dismissNow() {
        dismiss();
    }

    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            hide();
            return true;
        }
        // Returning false leaves other keys to the dialog's default handling as well.
        return false;
    };


    /**
     * Worked example for a non-premium user, with dpToPx(54)=162, dpToPx(12)=36, dpToPx(4)=12,
     * dpToPx(100)=300 and a 1080 px screen. The banner is round(1080*50/320)=169 plus 12, giving
     * 181. The bottom margin is 36+162+181=379. slideDistance is 162+181+300+36=679, which equals
     * the margin plus dpToPx(100).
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

    private void updateContent() {
        textMessage.setText(FbApplication.getResourceProvider().getString(R.string.reward_video_2_minutes_warning_message));
        PremiumManager.PriceInfo noAdsPrices = PremiumManager.getInstance().getNoAdsPrices("no-ads-plus-monthly");
        // Prices may be unloaded, or the monthly no-ads entry may be absent. In that case the
        // second line and the action are hidden and the click handler is cleared, so the hidden
        // area opens nothing.
        if (!PremiumManager.getInstance().hasPricesLoaded() || noAdsPrices == null) {
            textSecondLine.setVisibility(View.GONE);
            layoutAction.setVisibility(View.GONE);
            layoutAction.setOnClickListener(null);
        } else {
            layoutAction.setVisibility(View.VISIBLE);
            textSecondLine.setVisibility(View.VISIBLE);
            if (noAdsPrices.getTrialText() != null) {
                textSecondLine.setText(String.format(FbApplication.getResourceProvider().getString(R.string.reward_video_2_minutes_warning_get_premium_with_trial), noAdsPrices.getTrialText()));
            } else {
                textSecondLine.setText(FbApplication.getResourceProvider().getString(R.string.reward_video_2_minutes_warning_get_premium_withot_trial));
            }

            layoutAction.setOnClickListener(v -> FbApplication.getInstance().getDataStore().openPremiumScreen("Rewarded"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rewarded_ads_free_2_minutes_waring_toast);
        ButterKnife.bind(this, this);
        setCancelable(true);
        updateContent();
        // Runs after binding because it sets layoutPopup's margins. It also runs before slideIn is
        // posted, so the animation uses the computed distance.
        computeSlideDistance();
        setOnKeyListener(keyListener);
        layoutPopup.post(this::slideIn);
        new Handler().postDelayed(this::hide, 3500);
    }

    @OnClick(R.id.layout_main)
    void onLayoutMain() {
        hide();
    }
}
