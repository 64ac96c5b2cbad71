/*
 * Shows details for one set in a popup: its name, the time left or a not-available text, whether
 * it repeats, three price figures and a row of reward views. onCreate binds the views, posts the
 * slide-in and sets up a bottom sheet whose collapse dismisses the dialog, then fills the views
 * from setData. Closing runs a slide-out that hides the popup before dismiss, except when the
 * sheet collapses, which dismisses at once. Every dismissal clears the key listener and tells the
 * global activity that no dialog is shown.
 */
package com.renvevan.mvp.sbc_best_value.dialogs.set_details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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
import app.core.DateUtils;
import app.core.SbcSetResponse;
import app.core.ViewUtils3;

public class SbcBestValuesSetDetailsDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.view_bottom_space)
    View viewBottomSpace;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;
    @Bind(R.id.text_expires)
    TextView textExpires;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;
    @Bind(R.id.text_total_set_prices)
    TextView textTotalSetPrices;
    @Bind(R.id.text_left_to_complete)
    TextView textLeftToComplete;
    @Bind(R.id.text_spent_so_far)
    TextView textSpentSoFar;
    @Bind(R.id.layout_expires)
    ViewGroup layoutExpires;
    @Bind(R.id.layout_rewards_container)
    ViewGroup layoutRewardContainer;
    @Bind(R.id.text_title)
    TextView textTitle;

    /**
     * bindSetData reads this and the three price strings during onCreate.
     */
    private SbcSetResponse setData;
    /**
     * Guards runSlideInAnimation against starting twice and is cleared when the slide-in ends.
     */
    private boolean animating = false;
    private String totalPrice;
    private String leftToComplete;
    private String spentSoFar;

    protected SbcBestValuesSetDetailsDialog() {
        super(null, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_sbc_best_values_set_details);
        // Views must be bound first, because the post, the bottom sheet lookup and bindSetData all
        // use the bound fields.
        ButterKnife.bind(this, this);
        setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
        setOnKeyListener(keyListener);
        // Posted so the slide-in starts once the popup view has been attached and laid out.
        layoutPopup.post(this::showPopup);
        setupBottomSheet();
        bindSetData(setData);
    }

    DialogInterface.OnKeyListener keyListener;

    private void setupBottomSheet() {
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Added before the first toggle, so a collapse from that toggle or a later title tap
        // dismisses directly and skips the slide-out.
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    SbcBestValuesSetDetailsDialog.this.dismiss();
            }
        });

        toggleBottomSheet();

    }

    private void onDialogDismissed(DialogInterface dialog) {
        resetActivityState();
    }

    private void showPopup() {
        runSlideInAnimation(layoutPopup, new EmptyCloseListener());
    }

    private void resetActivityState() {
        setOnKeyListener(null);
        // Runs on every dismissal path, so the shared activity always learns that this dialog is
        // gone.
        GlobalActivity.getInstance().setDialogShown(false);
    }

    private void addRewardViews(SbcSetResponse setData) {
        // Clearing first makes a second bind replace the rewards instead of appending duplicates.
        layoutRewardContainer.removeAllViews();
        // Rewards are added in a fixed order: player, coin, pack, kit, loan player. Missing ones
        // are skipped, so a set with only coins and a pack shows two views.
        if (setData.getPlayerReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createPlayerRewardView(setData.getPlayerReward(), new ViewUtils3.ItemSelectListener() {
                @Override
                public void onItemSelected(Object o) {
                    // Selecting the player reward closes the dialog without the slide-out
                    // animation.
                    SbcBestValuesSetDetailsDialog.this.dismiss();
                }
            }));
        }
        if (setData.getCoinReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createCoinRewardView(setData.getCoinReward()));
        }
        if (setData.getPackReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createPackRewardView(setData.getPackReward()));
        }
        if (setData.getKitReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createKitRewardView(setData.getKitReward()));
        }
        if (setData.getLoanPlayerReward() != null) {
            layoutRewardContainer.addView(ViewUtils3.createLoanPlayerRewardView(setData.getLoanPlayerReward()));
        }
    }

    private void bindSetData(SbcSetResponse setData) {
        // With no set data, no view is filled and no reward is added.
        if (setData == null) return;
        textTitle.setText(setData.getName());
        // A null or empty time left shows the not-available text; the expires row is made visible
        // in both branches.
        if (setData.getTimeLeft() != null && !setData.getTimeLeft().isEmpty()) {
            layoutExpires.setVisibility(View.VISIBLE);
            textExpires.setText(DateUtils.formatTimeRemaining(setData.getTimeLeft(), textExpires.getContext()));
        } else {
            layoutExpires.setVisibility(View.VISIBLE);
            textExpires.setText(FbApplication.getResourceHelper().getStringRes(R.string.premium_price_n_a));
        }
        textRepeatable.setText(FbApplication.getResourceHelper().getStringRes(setData.isRepeatable() ? R.string.sbc_yes : R.string.sbc_no));
        // A null price string shows as "0" instead of an empty field.
        textTotalSetPrices.setText(totalPrice == null ? "0" : totalPrice);
        textLeftToComplete.setText(leftToComplete == null ? "0" : leftToComplete);
        textSpentSoFar.setText(spentSoFar == null ? "0" : spentSoFar);
        addRewardViews(setData);

    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout);

        // Every state other than collapsed counts as open and is collapsed, which then triggers
        // the dismissal in setupBottomSheet's callback.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissWithAnimation();
    }

    public void dismissWithAnimation() {
        runSlideOutAnimation(() -> {
            this.dismiss();
        });
    }

    private void runSlideInAnimation(View view, PopupAnimationCallback callback) {
        // Returns at once while a slide-in runs, so a repeated call cannot restart it.
        if (animating) return;
        animating = true;
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (callback != null) callback.onComplete();
            }
        });
        // Bringing the popup to the front keeps it drawn above its siblings; it is made visible
        // right after its animation is started.
        view.bringToFront();
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Has no animating guard. When the slide-out ends, the popup is set to GONE before the
     * callback runs, so it stays hidden until dismiss.
     */
    private void runSlideOutAnimation(PopupAnimationCallback callback) {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) callback.onComplete();
            }
        });
        layoutPopup.startAnimation(animation);
    }

    /**
     * No-op completion for the slide-in, which needs no follow-up step when it ends.
     */
    class EmptyCloseListener implements PopupAnimationCallback {

        @Override
        public void onComplete() {

        }
    }

    /**
     * Called when a slide animation ends; dismissWithAnimation uses it to dismiss after the
     * slide-out.
     */
    interface PopupAnimationCallback {
        void onComplete();
    }
}
