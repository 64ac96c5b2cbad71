/*
 * Shows a popup offering a rewarded action, with an optional no-ads offer and a bottom sheet.
 * onCreate inflates and binds the layout, fills the texts by rewardType, installs dismiss and
 * back-key handling, schedules the enter animation after layout and expands the bottom sheet. The
 * busy flag is set when the enter animation starts and cleared by DismissListener when it ends.
 * Closing either animates layoutPopup out and then dismisses, or dismisses at once when the sheet
 * collapses.
 */
package com.renvevan.mvp.home.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PremiumManager;
import app.core.ViewUtils3;

public class RewardVideoDialog extends BaseDialog {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_no_ads)
    ViewGroup layoutNoAds;
    @Bind(R.id.text_no_ads_description)
    TextView textNoAdsDescription;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_or)
    TextView textOr;

    /**
     * Keeps animateIn from starting the enter animation twice; DismissListener clears it through
     * setBusy.
     */
    private boolean busy = false;
    private int rewardType;

    /**
     * Consumes only the release of the back key and routes it to the animated close; every other
     * event, including the back press itself, returns false.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismissPopup();
                return true;
            }
            return false;
        }

    };

    public RewardVideoDialog(DialogContext context, int rewardType){
        super(context, R.style.CommonPopupDialog);
        this.rewardType = rewardType;
    }

    /**
     * Static and package-visible so DismissListener can reset the private flag.
     */
    static void setBusy(RewardVideoDialog dialog, boolean busy) {
        dialog.busy = busy;
    }

    public void close() {
        dismissPopup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_RESIZE makes the window shrink rather than pan when a soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_rewarded_video);
        // Binding must come before bindContent and setupBottomSheet, since both read the bound
        // fields.
        ButterKnife.bind(this, this);
        bindContent();
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posted so the enter animation starts only after layoutPopup has been laid out.
        layoutPopup.post(() -> animateIn());
        setupBottomSheet();
    }

    private void dismissPopup() {
        // dismiss runs only from the animation's end callback, so the dialog stays on screen until
        // layoutPopup has finished animating out.
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing the sheet, including through onLayoutTitle, dismisses the dialog at
                // once, without the popup's exit animation.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // At setup, a sheet that starts collapsed is expanded; from any other state it is set to
        // collapsed, which the callback above answers with dismiss.
        toggleBottomSheet();
    }

    private void onDismissed(DialogInterface dialog) {
        // Removing the key listener stops later back-key events from reaching dismissPopup once
        // the dialog is gone.
        clearKeyListener();
    }

    private void animateIn() {
        if (busy) {
            return;
        }
        busy = true;
        ViewUtils3.runEnterAnimation(layoutPopup, new DismissListener(this));
    }
    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Closes first, then logs the "Rewarded" event; in this class only the no-ads panel's listener
     * calls it.
     */
    private void onRewardClick(View view) {
        close();
        FbApplication.getInstance().getDataStore().logEvent("Rewarded");
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    @OnClick(R.id.layout_watch_video)
    void onRewardedVideo() {
        close();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void bindContent() {
        // On tablet layouts the background image becomes a square 40% of the screen width, e.g. a
        // width of 1200 gives round(480.0) = 480 per side; a zero width skips the resize.
        if (ViewUtils3.isTabletLayout(GlobalActivity.getInstance()) && ViewUtils3.getScreenWidth() != 0){
            ViewUtils3.setViewWidth(imageBg, Math.round(ViewUtils3.getScreenWidth() * 0.4f));
            ViewUtils3.setViewHeight(imageBg, Math.round(ViewUtils3.getScreenWidth() * 0.4f));
        }
        imageBg.setImageBitmap(FbApplication.getDataController().getUIBitmap("rewarded_video_drawer"));

        // Each rewardType picks its own strings. 531 and 797 leave textOr unchanged, and any other
        // value leaves all three texts as the layout set them.
        if (rewardType == 44) {
            textTitle.setText(FbApplication.getDataController().getString(R.string.reward_video_dialog_title));
            textDescription.setText(FbApplication.getDataController().getString(R.string.reward_video_description));
            textOr.setText(FbApplication.getDataController().getString(R.string.reward_dialog_or));
        } else if (rewardType == 581){
            textTitle.setText(FbApplication.getDataController().getString(R.string.reward_dialog_2nd_title));
            textDescription.setText(FbApplication.getDataController().getString(R.string.reward_dialog_2nd_description));
            textOr.setText(FbApplication.getDataController().getString(R.string.reward_dialog_2nd_or));
        } else if (rewardType == 531) {
            textTitle.setText(FbApplication.getDataController().getString(R.string.rewarded_home_auto_title));
            textDescription.setText(FbApplication.getDataController().getString(R.string.rewarded_home_auto_description));
        } else if (rewardType == 797) {
            textTitle.setText(FbApplication.getDataController().getString(R.string.rewarded_after_ad_title));
            textDescription.setText(FbApplication.getDataController().getString(R.string.rewarded_after_ad_description));
        }
        PremiumManager.PriceInfo priceInfo = PremiumManager.getInstance().getNoAdsPrices("no-ads-plus-monthly");
        // The no-ads offer appears only when prices are loaded, a price entry exists and
        // rewardType is neither 531 nor 797. Otherwise the offer and textOr are set to GONE, and
        // layoutNoAds loses its click handler.
        if (PremiumManager.getInstance().hasPricesLoaded() && priceInfo != null && rewardType != 531 && rewardType != 797) {
            textOr.setVisibility(View.VISIBLE);
            layoutNoAds.setVisibility(View.VISIBLE);

            String trialText = priceInfo.getTrialText();
            if (trialText != null) {
                // The trial text is formatted into the description first, because the
                // reward_dialog_try_no_ads_free text can only be highlighted in the rewarded_free
                // colour after it is set.
                textNoAdsDescription.setText(String.format(FbApplication.getDataController().getString(R.string.reward_dialog_try_no_ads_with_trial), trialText));
                ViewUtils3.setHighlightedText(textNoAdsDescription, FbApplication.getDataController().getString(R.string.reward_dialog_try_no_ads_free), FbApplication.getDataController().getColorSafe(R.color.rewarded_free));
            } else {
                textNoAdsDescription.setText(FbApplication.getDataController().getString(R.string.reward_dialog_try_no_ads_without_trial));

            }

            layoutNoAds.setOnClickListener(view -> onRewardClick(view));
        } else {
            textOr.setVisibility(View.GONE);
            layoutNoAds.setVisibility(View.GONE);
            layoutNoAds.setOnClickListener(null);

        }
    }

}
