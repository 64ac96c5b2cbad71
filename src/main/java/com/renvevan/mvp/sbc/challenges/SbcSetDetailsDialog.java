/*
 * Displays the details of an SBC set in a dialog whose popup slides up from the bottom and whose
 * bottom panel toggles between collapsed and expanded. The constructor stores the set response and
 * three preformatted totals. onCreate builds the window, binds the views, registers the dismiss
 * and back-key listeners, queues the slide-in, sets up the bottom sheet and fills the views.
 * Tapping the main area or pressing back slides the popup out and then dismisses. A collapsed
 * bottom sheet or a tapped item reward dismisses straight away. Every dismissal clears the key
 * listener and reports to GlobalActivity that no popup is shown.
 */
package com.renvevan.mvp.sbc.challenges;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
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
import app.core.DialogContext;
import app.core.RepeatLimit;
import app.core.SbcSetResponse;
import core.ViewUtils;

// Slide-up dialog showing the details of an SBC set.
public class SbcSetDetailsDialog extends BaseDialog {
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
    @Bind(R.id.text_repeats)
    TextView textRepeats;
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
    @Bind(R.id.divider_repeats)
    View dividerRepeats;
    @Bind(R.id.layout_repeats)
    ViewGroup layoutRepeats;
    @Bind(R.id.text_time_until_refresh)
    TextView textTimeUntilRefresh;
    @Bind(R.id.layout_time_until_refresh)
    ViewGroup layoutTimeUntilRefresh;
    @Bind(R.id.divider_time_until_refresh)
    View dividerTimeUntilRefresh;
    @Bind(R.id.layout_required_squad_score)
    ViewGroup layoutRequiredSquadScore;
    @Bind(R.id.text_required_squad_score)
    TextView textRequiredSquadScore;
    @Bind(R.id.divider_required_squad_score)
    View dividerRequiredSquadScore;
    /**
     * May be null, in which case bindDetails returns without touching the views and they keep
     * their layout defaults.
     */
    private SbcSetResponse details;
    /**
     * Display text supplied by the caller. bindDetails shows "0" in place of null for this field
     * and the two that follow.
     */
    private String totalSetPrices;
    private String leftToComplete;
    private String spentSoFar;
    /**
     * Set only while a slide-in runs, so that a second slide-in request made in that window is
     * ignored.
     */
    private boolean animating = false;


    /**
     * Only stores its arguments. Nothing is shown or bound until onCreate runs.
     */
    public SbcSetDetailsDialog(@NonNull DialogContext context, SbcSetResponse details, String totalSetPrices, String leftToComplete, String spentSoFar) {
        super(context, R.style.CommonPopupDialog);
        this.details = details;
        this.totalSetPrices = totalSetPrices;
        this.leftToComplete = leftToComplete;
        this.spentSoFar = spentSoFar;
    }

    /**
     * Plays the slide-to-bottom animation on the popup and then runs the callback. Unlike
     * slideInPopup, it does not check or set the animating flag.
     */
    private void slideOutPopup(final CompletionCallback completionCallback) {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The popup is hidden before the callback runs, so it stays gone even when the
                // callback does not dismiss the dialog.
                layoutPopup.setVisibility(View.GONE);
                if (completionCallback != null) {
                    completionCallback.onComplete();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutPopup.startAnimation(animation);
    }

    /**
     * Slides the given layout in from the bottom. The completion callback runs only for a slide-in
     * that actually started, not for one dropped because another was still running.
     */
    private void slideInPopup(View layout, final CompletionCallback completionCallback) {
        if (animating) {
            return;
        }

        animating = true;
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (completionCallback != null) {
                    completionCallback.onComplete();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The layout is raised above its siblings before it becomes visible, so the incoming popup
        // draws on top as it animates in.
        layout.bringToFront();
        layout.startAnimation(animation);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Registers a callback that closes the dialog whenever the sheet settles collapsed, then
     * toggles the sheet once so that a sheet starting collapsed opens expanded.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout)
                .addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(@NonNull View view, float v) {

                    }

                    @Override
                    public void onStateChanged(@NonNull View view, int i) {
                        if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                            // Reaching the collapsed state closes the dialog without the popup
                            // slide-out, so collapsing the sheet by drag or by a title tap ends
                            // the dialog.
                            dismiss();
                        }
                    }
                });

        toggleBottomSheet();
    }

    /**
     * Only a collapsed sheet is expanded. Every other state, such as expanded, dragging or
     * settling, is sent to collapsed, which in turn triggers the dismiss callback set up in
     * setupBottomSheet.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();

    }

    @OnClick(R.id.layout_main)
    void onMain() {
        slideOutAndDismiss();
    }

    /**
     * Public so that code holding the dialog can close it with the same slide-out used by a tap on
     * the main area.
     */
    public void slideOutAndDismiss() {
        slideOutPopup(this::dismiss);
    }

    /**
     * The empty callback means nothing follows the slide-in. It only clears the animating flag.
     */
    private void showPopup() {
        slideInPopup(layoutPopup, () -> {
            //nothing to do
        });
    }

    private void onDialogDismissed(DialogInterface dialog) {
        resetScreenState();
    }

    /**
     * Detaching the key listener stops back presses from reaching slideOutPopup once the dialog is
     * gone.
     */
    private void resetScreenState() {
        setOnKeyListener(null);
        GlobalActivity.getInstance().setPopupShown(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView, so this call stays first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.dialog_sbc_challenge_details);
        // Fills the @Bind fields through the generated binder. Every later step in onCreate and
        // every listener depends on these fields being set.
        ButterKnife.bind(this, this);

        setOnDismissListener(this::onDialogDismissed);

        setOnKeyListener(keyListener);

        // Posting defers the slide-in until the view's message queue runs it, after the content
        // has been set up, instead of animating during onCreate.
        layoutPopup.post(this::showPopup);

        setupBottomSheet();

        bindDetails(details);
    }

    /**
     * Takes over the back key so that it plays the slide-out animation before dismissing.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        private void dismissDialog() {
            dismiss();
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-up of back is handled, and returning true consumes it. Without that,
            // the dialog's default back handling would close it at once with no animation. All
            // other keys and actions return false and keep their default behaviour.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                slideOutPopup(this::dismissDialog);
                return true;
            }
            return false;
        }
    };


    /**
     * Clearing the container first keeps rewards from piling up if binding runs again. Rows are
     * added in a fixed order: items, coins, packs, kits, extras. Each row appears only when its
     * list is non-null.
     */
    private void bindRewards(SbcSetResponse response) {
        ViewGroup rewardsContainer = layoutRewardContainer;
        rewardsContainer.removeAllViews();

        if (response.getItemRewards() != null) {
            rewardsContainer.addView(ViewUtils.createItemRewardsView(response.getItemRewards(), new ViewUtils.OnRewardClickListener() {
                @Override
                public void onClick(Object client) {
                    // Tapping an item reward closes the dialog directly, without the slide-out.
                    SbcSetDetailsDialog.this.dismiss();
                }
            }));
        }

        if (response.getCoinRewards() != null) {
            rewardsContainer.addView(ViewUtils.createCoinRewardsView(response.getCoinRewards()));
        }

        if (response.getPackRewards() != null) {
            rewardsContainer.addView(ViewUtils.createPackRewardsView(response.getPackRewards()));
        }

        if (response.getKitRewards() != null) {
            rewardsContainer.addView(ViewUtils.createKitRewardsView(response.getKitRewards()));
        }

        if (response.getExtraRewards() != null) {
            rewardsContainer.addView(ViewUtils.createExtraRewardsView(response.getExtraRewards()));
        }
    }

    /**
     * Handles three cases. With no repeat limit, the answer comes from isRepeatable and both the
     * repeats row and the refresh row are hidden. A limit that is not repeatable or has null
     * repeats shows "No" and hides both rows. Otherwise it shows "Yes" and the repeats count, and
     * the refresh row appears only if a refresh time exists. For example, a limit with repeatable
     * true, 5 repeats and a null refresh time shows "Yes" and "5" and hides the refresh row.
     */
    private void bindRepeatInfo(SbcSetResponse response) {
        RepeatLimit repeatLimit = response.getRepeatLimit();
        if (repeatLimit == null) {
            textRepeatable.setText(FbApplication.getInstance().getResourceString(response.isRepeatable() ? R.string.sbc_yes : R.string.sbc_no));
            dividerRepeats.setVisibility(View.GONE);
            layoutRepeats.setVisibility(View.GONE);
            dividerTimeUntilRefresh.setVisibility(View.GONE);
            layoutTimeUntilRefresh.setVisibility(View.GONE);
            return;
        }
        if (!response.getRepeatLimit().isRepeatable() || response.getRepeatLimit().getRepeats() == null) {
            dividerRepeats.setVisibility(View.GONE);
            layoutRepeats.setVisibility(View.GONE);
            dividerTimeUntilRefresh.setVisibility(View.GONE);
            layoutTimeUntilRefresh.setVisibility(View.GONE);
            textRepeatable.setText(R.string.sbc_no);
            return;
        }

        // Set Repeatable field as "Yes"
        textRepeatable.setText(R.string.sbc_yes);

        // Set number of repeats
        dividerRepeats.setVisibility(View.VISIBLE);
        layoutRepeats.setVisibility(View.VISIBLE);
        textRepeats.setText(String.valueOf(response.getRepeatLimit().getRepeats()));

        if (response.getRepeatLimit().getTimeUntilRefresh() != null) {
            dividerTimeUntilRefresh.setVisibility(View.VISIBLE);
            layoutTimeUntilRefresh.setVisibility(View.VISIBLE);
            textTimeUntilRefresh.setText(response.getRepeatLimit().getTimeUntilRefresh());
        } else {
            dividerTimeUntilRefresh.setVisibility(View.GONE);
            layoutTimeUntilRefresh.setVisibility(View.GONE);
        }
    }

    private void bindRequiredSquadScore(SbcSetResponse response) {
        // The score row and its divider are shown together only when both the score holder and its
        // score are non-null.
        var rss = response.getRequiredSquadScore();
        if (rss != null && rss.getScore() != null) {
            // Squad rating should be shown
            layoutRequiredSquadScore.setVisibility(View.VISIBLE);
            dividerRequiredSquadScore.setVisibility(View.VISIBLE);
            textRequiredSquadScore.setText(ViewUtils.formatSquadScore(rss.getScore()));
        } else {
            // Hide.
            layoutRequiredSquadScore.setVisibility(View.GONE);
            dividerRequiredSquadScore.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the totals from fields but the set data from the argument, and it does nothing for a
     * null response.
     */
    private void bindDetails(SbcSetResponse response) {
        if (response == null) {
            return;
        }

        // The expiry row is shown in both branches. It holds the remaining time when an expiry
        // string is present, and the not-available text when the string is null or empty.
        if (response.getExpires() != null && !response.getExpires().isEmpty()) {
            layoutExpires.setVisibility(View.VISIBLE);
            textExpires.setText(DateUtils.formatTimeRemaining(response.getExpires(), textExpires.getContext()));
        } else {
            layoutExpires.setVisibility(View.VISIBLE);
            textExpires.setText(FbApplication.getInstance().getResourceString(R.string.premium_price_n_a));
        }

        textTotalSetPrices.setText(totalSetPrices == null ? "0" : totalSetPrices);
        textLeftToComplete.setText(leftToComplete == null ? "0" : leftToComplete);
        textSpentSoFar.setText(spentSoFar == null ? "0" : spentSoFar);

        // Each of these helpers sets the visibility of its own rows, so they can run in any order.
        bindRewards(response);
        bindRepeatInfo(response);
        bindRequiredSquadScore(response);
    }

    /**
     * Run after an animation ends. Callers pass dismiss, or an empty lambda when nothing has to
     * follow.
     */
    interface CompletionCallback {
        void onComplete();
    }
}
