/*
 * Shows a popup with subscription details for one plan inside a bottom sheet that closes the
 * dialog once it reports collapsed. onCreate binds the views, sets the key and dismiss listeners,
 * posts the show animation, opens the sheet, caps the scroll height and fills the free-trial row.
 * Back key, a tap on the main layout and close all end in dismissWithAnimation, which dismisses
 * only after the hide animation. The animating flag is shared with ResetFlagListener and blocks a
 * second show animation while one runs.
 */
package com.renvevan.mvp.subscription;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PremiumManager;
import app.core.ViewUtils3;

public class SubscriptionDetailsDialog extends BaseDialog {

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.layout_free_trial)
    ViewGroup layoutFreeTrial;
    @Bind(R.id.text_free_trial)
    TextView textFreeTrials;
    @Bind(R.id.scroll)
    NestedScrollView scroll;

    /**
     * Set to true in animateIn and cleared only through setAnimating when the show animation ends.
     */
    private boolean animating = false;
    /**
     * Only the back key's release is consumed. The press and all other keys return false and go to
     * the default handling.
     */
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            handleBackKey();
            return true;
        }
        return false;
    };
    private String planId;

    public SubscriptionDetailsDialog(DialogContext context, String planId) {
        super(context, R.style.CommonPopupDialog);
        this.planId = planId;
    }

    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });

        toggleBottomSheet();
    }

    private void onDismissed(DialogInterface dialog) {
        removeKeyListener();
    }

    private void animateIn() {
        if (animating) {
            return;
        }
        animating = true;

        ViewUtils3.animateShow(layoutPopup, new ResetFlagListener(this));
    }

    /**
     * Static so that ResetFlagListener can reset the private flag from outside.
     */
    static void setAnimating(SubscriptionDetailsDialog dialog, boolean animating) {
        dialog.animating = animating;
    }

    private void removeKeyListener() {
        setOnKeyListener(null);
    }

    void handleBackKey() {
        dismissWithAnimation();
    }

    /**
     * Collapsing the sheet through this toggle leads to the callback in setupBottomSheet, which
     * dismisses the dialog without the hide animation.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * A plan whose price info has no trial text hides the free-trial row.
     */
    private void showFreeTrial() {
        PremiumManager.PriceInfo priceInfo = PremiumManager.getInstance().getNoAdsPrices(planId);
        if (priceInfo.getTrialText() != null) {
            layoutFreeTrial.setVisibility(View.VISIBLE);
            textFreeTrials.setText(priceInfo.getTrialText());
        } else {
            layoutFreeTrial.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView, because Android rejects it
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_subscription_details);
        // Binding has to follow setContentView so that the ids resolve. setupBottomSheet needs
        // frameLayout bound.
        ButterKnife.bind(this, this);
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posting delays the show animation until after the popup has been laid out.
        layoutPopup.post(() -> animateIn());

        // setup bottom sheet
        setupBottomSheet();
        // The scroll area is capped at half the screen, so a 1920-pixel screen gives 960. A height
        // that is not positive leaves the cap unset.
        if (ViewUtils3.getScreenHeight() > 0) {
            ViewUtils3.setMaxHeight(scroll, Math.round(ViewUtils3.getScreenHeight() * 0.5f));
        }
        showFreeTrial();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    public void close() {
        dismissWithAnimation();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    /**
     * dismiss is called from the end callback, so the dialog stays open until the hide animation
     * finishes.
     */
    private void dismissWithAnimation() {
        ViewUtils3.animateHide(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }
}
