/*
 * Shows a popup of options for one PlayerCardRecord: open its set, its challenge or its squad.
 * onCreate sets up the window and content, binds the views, installs dismiss and back-key
 * handling, queues the show animation, arms the bottom sheet and fills in the option texts.
 * Choosing an option schedules the matching OptionsListener call 300 ms later and starts the
 * animated close right away. The back key and a tap on the main layout close the popup the same
 * way. Collapsing the bottom sheet dismisses the dialog directly, and dismissal removes the key
 * listener.
 */
package com.renvevan.mvp.sbc_community.dialogs.options;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PlayerCardRecord;
import app.core.ViewUtils3;

public class SbcCommunityOptionsDialog extends BaseDialog {

    /**
     * Each callback receives the record given to the constructor, which may be null.
     */
    public interface OptionsListener {

        void onSetClick(PlayerCardRecord challenge);

        void onChallengeClick(PlayerCardRecord challenge);

        void onSquadClick(PlayerCardRecord challenge);
    }

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;

    @Bind(R.id.text_set)
    TextView textSet;

    @Bind(R.id.text_challenge)
    TextView textChallenge;

    @Bind(R.id.text_squad)
    TextView textSquad;

    /**
     * Stops showPopupAnimated from starting a second time while the first show is running. The
     * close listener resets it when the show animation ends.
     */
    private boolean popupShown = false;

    private OptionsListener listener;
    private PlayerCardRecord challenge;

    /**
     * Both challenge and listener may be null. bindChallengeData and the click handlers check for
     * null before using them.
     */
    public SbcCommunityOptionsDialog(DialogContext context, PlayerCardRecord challenge, OptionsListener listener) {
        super(context, R.style.CommonPopupDialog);
        this.challenge = challenge;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView. Moving this line
        // below it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_sbc_community_options);
        // Binds the dialog's own content views, so it must follow setContentView.
        ButterKnife.bind(this, this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed(dialog);
            }
        });
        setOnKeyListener(keyListener);
        // Posted so the animation starts once the popup view is in the window, not during
        // onCreate.
        layoutPopup.post(() -> showPopupAnimated());
        // setupBottomSheet reads frameLayout, so it needs the bind above to have run.
        setupBottomSheet();
        bindChallengeData();
    }

    private void dismissWithAnimation() {
        // dismiss runs only after the hide animation ends, so the popup is seen closing.
        ViewUtils3.hidePopupAnimation(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    /**
     * Lets the separate close listener class set the private flag.
     */
    static void setPopupShown(SbcCommunityOptionsDialog dialog, boolean popupShown) {
        dialog.popupShown = popupShown;
    }

    static void handleBackKey(SbcCommunityOptionsDialog dialog) {
        dialog.dismissWithAnimation();
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the key-up of back is consumed, and it starts the animated close. Returning
            // true stops the dialog's own back handling from dismissing it without animation.
            // Other keys return false and pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                handleBackKey(SbcCommunityOptionsDialog.this);
                return true;
            }
            return false;
        }
    };

    private void setupBottomSheet() {
        // The callback is registered before the toggle below, so the state that toggle sets is
        // already watched.
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float slideOffset) {}

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Reaching the collapsed state dismisses at once, with no hide animation.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    SbcCommunityOptionsDialog.this.dismiss();
                }
            }
        });
        // A sheet that starts collapsed is expanded. Any other starting state is set to collapsed,
        // which the callback answers by dismissing.
        toggleBottomSheetState();
    }

    private void bindChallengeData() {
        // Each text is filled only when its value is non-null. A null record, or a null field,
        // leaves the layout's own text in place.
        if (challenge != null) {
            if (challenge.getSetName() != null) {
                textSet.setText(String.format(FbApplication.getDataController().getString(R.string.sbc_community_options_set), challenge.getSetName()));
            }
            if (challenge.getChallengeName() != null) {
                textChallenge.setText(String.format(FbApplication.getDataController().getString(R.string.sbc_community_options_challenge), challenge.getChallengeName()));
            }
            if (challenge.getSquadName() != null) {
                String squadName = challenge.getSquadName();
                // As in the list row, a squad name of two quote characters is replaced by the AI
                // solution label.
                if (squadName.equals("\"\"")) {
                    squadName = FbApplication.getDataController().getString(R.string.sbc_community_solutions_renvevan_ai);
                }
                textSquad.setText(String.format(FbApplication.getDataController().getString(R.string.sbc_community_options_squad), squadName));
            }
        }

        // The handlers are attached even when challenge is null, so a tap then sends null to the
        // listener.
        textSet.setOnClickListener(v -> onSetClicked(v));
        textChallenge.setOnClickListener(v -> onChallengeClicked(v));
        textSquad.setOnClickListener(v -> onSquadClicked(v));
    }

    private void notifySetSelected() {
        listener.onSetClick(challenge);
    }

    private void onSetClicked(View view) {
        // The listener call is queued 300 ms ahead while closeOptions starts the hide animation at
        // once. Without a listener, only the close happens.
        if (listener != null) {
            textSet.postDelayed(() -> notifySetSelected(), 300);
        }
        closeOptions();
    }

    private void notifyChallengeSelected() {
        listener.onChallengeClick(challenge);
    }

    private void onChallengeClicked(View view) {
        if (listener != null) {
            // This uses textSet's queue as well, just like the set and squad options.
            textSet.postDelayed(() -> notifyChallengeSelected(), 300);
        }
        closeOptions();
    }

    private void notifySquadSelected() {
        listener.onSquadClick(challenge);
    }

    private void onSquadClicked(View view) {
        if (listener != null) {
            textSet.postDelayed(() -> notifySquadSelected(), 300);
        }
        closeOptions();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // After dismissal, back-key events no longer reach dismissWithAnimation.
        removeKeyListener();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        closeOptions();
    }

    private void showPopupAnimated() {
        // A repeat call while the flag is set does nothing.
        if (popupShown) return;

        popupShown = true;
        // The callback given here clears popupShown when this show animation finishes.
        ViewUtils3.showPopupAnimation(layoutPopup, new SbcCommunityOptionsDialog$OptionsPopupCloseListener(this));
    }

    private void removeKeyListener() {
        setOnKeyListener(null);
    }

    /**
     * Flips between collapsed and expanded. Any state other than collapsed, such as one mid-drag,
     * is treated as open and is collapsed.
     */
    private void toggleBottomSheetState() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheetState();
    }

    public void closeOptions() {
        dismissWithAnimation();
    }
}
