/*
 * Shows a tactic options dialog whose bottom sheet appears in one of two modes, chosen by the
 * editable flag. Edit mode shows formation, tactics setup, import, my tactics, share and clear
 * rows plus a publish button; copy mode hides those rows and shows the tactic name and description
 * plus a copy-and-edit button. onCreate binds the views, sets the dismiss and back-key listeners,
 * schedules the popup's in-animation, prepares the bottom sheet and fills the rows. Most row taps
 * start the animated close and post the matching ActionListener call 200 ms later on the row's
 * view. Copy-and-edit instead calls the listener at once and redraws the same dialog in edit mode.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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
import com.renvevan.view.FixedHeightNestedScrollView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PositionTacticUtils;
import core.ViewUtils;
import app.core.ViewUtils3;

public class TacticBuilderOptionsDialog extends BaseDialog {
    /**
     * Callbacks the caller supplies for each option; saveTactic receives the tacticCode passed to
     * the constructor, not the text on screen.
     */
    public interface ActionListener {
        void importFromEa();
        void openMyTactics();
        void shareSquad();
        void openFormation();
        void openTacticsSetup();
        void saveTactic(String tacticCode);
        void clearTactics();
        void copyAndEdit();
    }
    /**
     * Filled by the generated ViewBinder when onCreate calls ButterKnife.bind, and null before
     * that or after unbind.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_formation)
    ViewGroup layoutFormation;
    @Bind(R.id.divider_formation)
    View dividerFormation;
    @Bind(R.id.layout_tactics_setup)
    ViewGroup layoutTacticsSetup;
    @Bind(R.id.divider_tactics_setup)
    View dividerTacticsSetup;
    @Bind(R.id.layout_import_from_ea)
    ViewGroup layoutImportFromEa;
    @Bind(R.id.divider_import_from_ea)
    View dividerImportFromEa;
    @Bind(R.id.layout_my_tactics)
    ViewGroup layoutMyTactics;
    @Bind(R.id.divider_my_tactics)
    View dividerMyTactics;
    @Bind(R.id.layout_share_squad)
    ViewGroup layoutShareSquad;
    @Bind(R.id.divider_share_squad)
    View dividerShareSquad;
    @Bind(R.id.layout_clear_tactics)
    ViewGroup layoutClearTactics;
    @Bind(R.id.divider_clear_tactics)
    View dividerClearTactics;
    @Bind(R.id.text_tactic_code)
    TextView textTacticCode;
    @Bind(R.id.text_current_formation)
    TextView textCurrentFormation;
    @Bind(R.id.text_current_build_up_style)
    TextView textCurrentBuildUpStyle;
    @Bind(R.id.text_current_def_approach)
    TextView textCurrentDefApproach;
    @Bind(R.id.text_current_line_height)
    TextView textCurrentLineHeight;
    @Bind(R.id.image_copy_to_clipboard)
    ImageView imageCopyToClipboard;
    @Bind(R.id.text_code_copied)
    TextView textCodeCopied;
    @Bind(R.id.text_save_tactic)
    TextView textSaveTactic;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.scroll_description)
    FixedHeightNestedScrollView scrollDescription;
    /**
     * Turned into a label by PositionTacticUtils.styleLabelForId in edit mode; defApproach is
     * handled the same way with defenseLabelForId.
     */
    private int buildUpStyle;
    private int defApproach;
    /**
     * Shown as a plain number in edit mode.
     */
    private int lineHeight;
    // Guards against starting the show animation twice
    private boolean animating = false;
    private String currentFormation;
    /**
     * Shown in textTacticCode in both modes and handed to saveTactic.
     */
    private String tacticCode;
    /**
     * Only compared with null here: when null, the share row and its divider are hidden in both
     * modes.
     */
    private String shareSquad;
    private String tacticName;
    private String tacticDescription;
    /**
     * Chooses edit or copy mode in updateView; onCopyAndEditClick sets it to true.
     */
    private boolean editable;
    /**
     * When null, updateView returns early and no row is filled or given a click handler.
     */
    private ActionListener listener;

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Reacting only to ACTION_UP means a single back press starts the close once, not on
            // both key down and key up.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismissWithAnimation();
                // Returning true consumes the back key so the default dismiss does not skip the
                // out-animation; other keys return false and keep their default handling.
                return true;
            }
            return false;
        }
    };

    /**
     * Only stores the values; the views do not exist until onCreate, so no view work can happen
     * here.
     */
    public TacticBuilderOptionsDialog(DialogContext dialogContext, String currentFormation, int buildUpStyle,
                                      int defApproach, int lineHeight, String tacticCode, String shareSquad, String tacticName, String tacticDescription,
                                      boolean editable, ActionListener listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.currentFormation = currentFormation;
        this.buildUpStyle = buildUpStyle;
        this.defApproach = defApproach;
        this.lineHeight = lineHeight;
        this.tacticCode = tacticCode;
        this.shareSquad = shareSquad;
        this.tacticName = tacticName;
        this.tacticDescription = tacticDescription;
        this.editable = editable;
        this.listener = listener;
    }

    /**
     * Calls dismiss only after ViewUtils.animateOut reports the end, so the dismiss listener runs
     * after the popup has animated out.
     */
    private void dismissWithAnimation() {
        ViewUtils.animateOut(layoutPopup, new ViewUtils.AnimationCallback() {
            @Override
            public void onAnimationEnd() {

                dismiss();
            }
        });
    }

    /**
     * Closes the dialog without the out-animation whenever the sheet reaches the collapsed state.
     */
    private void setupBottomSheet() {
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new  BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {

            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // The callback is added before this toggle, so any later collapse, such as one from a
        // title tap, closes the dialog.
        toggleBottomSheet();
    }

    /**
     * Runs 2000 ms after a copy and swaps the "copied" text back for the copy icon.
     */
    private void resetCopiedIcon() {
        imageCopyToClipboard.setVisibility(View.VISIBLE);
        textCodeCopied.setVisibility(View.GONE);
    }

    /**
     * Removes the key listener so back presses after dismissal no longer start the close
     * animation.
     */
    private void onDismissed(DialogInterface dialog) {
        clearKeyListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window resizes when the soft keyboard appears instead of being covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_tactic_builder_options);
        // The dialog is both target and source, so views are found in its own content; this must
        // come before any use of the bound fields.
        ButterKnife.bind(this, this);
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posting waits until layoutPopup has been laid out, so the in-animation has a measured
        // view to work on.
        layoutPopup.post(() -> animateIn());
        setupBottomSheet();
        // Runs after the bottom sheet is set up, so the rows are filled once the sheet already has
        // its first state.
        updateView();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        closeDialog();
    }

    /**
     * Expands a collapsed sheet; otherwise collapses it, which the sheet callback turns into a
     * dismiss.
     */
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * animateIn can be reached more than once; the flag stays set until AnimationEndListener
     * clears it, so a second start is ignored.
     */
    private void animateIn() {
        if (animating) {
            return;
        }
        animating = true;
        ViewUtils.animateIn(layoutPopup, new AnimationEndListener());
    }

    private void onImportFromEaClick(View v) {
        // The listener call is posted 200 ms later on the row view while the close animation
        // starts right away, so the dialog is already closing when the action runs.
        layoutImportFromEa.postDelayed(() -> doImportFromEa(), 200);
        closeDialog();
    }

    private void doOpenMyTactics() {
        listener.openMyTactics();
    }

    private void onMyTacticsClick(View v) {
        layoutMyTactics.postDelayed(() -> doOpenMyTactics(), 200);
        closeDialog();
    }

    private void doShareSquad() {
        listener.shareSquad();
    }

    private void onShareSquadClick(View v) {
        layoutShareSquad.postDelayed(() -> doShareSquad(), 200);
        closeDialog();
    }

    private void doClearTactics() {
        listener.clearTactics();
    }

    private void onClearTacticsClick(View v) {
        layoutClearTactics.postDelayed(() -> doClearTactics(), 200);
        closeDialog();
    }

    private void doSaveTactic() {
        listener.saveTactic(tacticCode);
    }

    private void onSaveTacticClick(View v) {
        textSaveTactic.postDelayed(() -> doSaveTactic(), 200);
        closeDialog();
    }

    private void doOpenFormation() {
        listener.openFormation();
    }

    private void onFormationClick(View v) {
        layoutFormation.postDelayed(() -> doOpenFormation(), 200);
        closeDialog();
    }

    private void doOpenTacticsSetup() {
        listener.openTacticsSetup();
    }

    private void onTacticsSetupClick(View v) {
        layoutTacticsSetup.postDelayed(() -> doOpenTacticsSetup() , 200);
        closeDialog();
    }

    private void doImportFromEa() {
        listener.importFromEa();
    }

    private void doShareSquadCopy() {
        listener.shareSquad();
    }

    /**
     * Copy mode's share row does the same listener call as edit mode's share row.
     */
    private void onCopyShareSquadClick(View v) {
        layoutShareSquad.postDelayed((() -> doShareSquadCopy()), 200);
        closeDialog();
    }

    /**
     * Does not close the dialog: after the listener runs, editable becomes true and updateView
     * redraws the same dialog in edit mode.
     */
    private void onCopyAndEditClick(View v) {
        listener.copyAndEdit();
        editable = true;
        updateView();
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    /**
     * Sets visibility for every row that copy mode hides, so switching from copy mode to edit mode
     * restores them.
     */
    private void showEditMode() {
        textName.setVisibility(View.GONE);
        scrollDescription.setVisibility(View.GONE);

        layoutFormation.setVisibility(View.VISIBLE);
        dividerFormation.setVisibility(View.VISIBLE);

        layoutTacticsSetup.setVisibility(View.VISIBLE);
        dividerTacticsSetup.setVisibility(View.VISIBLE);

        layoutImportFromEa.setVisibility(View.VISIBLE);
        dividerImportFromEa.setVisibility(View.VISIBLE);

        // The logged-in state is read each time edit mode is drawn, so the my tactics row follows
        // the current login.
        if (FbApplication.getDataController().isLoggedIn()) {
            layoutMyTactics.setVisibility(View.VISIBLE);
            dividerMyTactics.setVisibility(View.VISIBLE);
        } else {
            layoutMyTactics.setVisibility(View.GONE);
            dividerMyTactics.setVisibility(View.GONE);
        }

        layoutClearTactics.setVisibility(View.VISIBLE);
        dividerClearTactics.setVisibility(View.VISIBLE);

        textTacticCode.setText(tacticCode);
        textCurrentFormation.setText(currentFormation);
        textCurrentBuildUpStyle.setText(PositionTacticUtils.styleLabelForId(buildUpStyle));
        textCurrentDefApproach.setText(PositionTacticUtils.defenseLabelForId(defApproach));
        textCurrentLineHeight.setText(String.valueOf(lineHeight));

        layoutFormation.setOnClickListener(v -> onFormationClick(v));
        layoutTacticsSetup.setOnClickListener(v -> onTacticsSetupClick(v));
        layoutImportFromEa.setOnClickListener(v -> onImportFromEaClick(v));
        layoutMyTactics.setOnClickListener(v -> onMyTacticsClick(v));
        // When shareSquad is not null the row's visibility is left as it is, and only a click
        // handler is added.
        if (shareSquad != null) {
            layoutShareSquad.setOnClickListener(v -> onShareSquadClick(v));
        } else {
            layoutShareSquad.setVisibility(View.GONE);
            dividerShareSquad.setVisibility(View.GONE);
        }

        layoutClearTactics.setOnClickListener(v -> onClearTacticsClick(v));
        // The same button reads "publish" in edit mode and "copy and edit" in copy mode; each mode
        // replaces the other's click listener.
        textSaveTactic.setText(FbApplication.getDataController().getStringById(R.string.tactics_publish));
        textSaveTactic.setOnClickListener(v -> onSaveTacticClick(v));
    }

    /**
     * Hides the five option rows with their dividers and shows the name and description taken from
     * the constructor.
     */
    private void showCopyMode() {
        layoutFormation.setVisibility(View.GONE);
        dividerFormation.setVisibility(View.GONE);

        layoutTacticsSetup.setVisibility(View.GONE);
        dividerTacticsSetup.setVisibility(View.GONE);

        layoutImportFromEa.setVisibility(View.GONE);
        dividerImportFromEa.setVisibility(View.GONE);

        layoutMyTactics.setVisibility(View.GONE);
        dividerMyTactics.setVisibility(View.GONE);

        layoutClearTactics.setVisibility(View.GONE);
        dividerClearTactics.setVisibility(View.GONE);

        textName.setVisibility(View.VISIBLE);
        textName.setText(tacticName);
        textDescription.setVisibility(View.VISIBLE);
        textDescription.setText(tacticDescription);

        textTacticCode.setText(tacticCode);
        if (shareSquad != null) {
            layoutShareSquad.setOnClickListener(v -> onCopyShareSquadClick(v));
        } else {
            layoutShareSquad.setVisibility(View.GONE);
            dividerShareSquad.setVisibility(View.GONE);
        }
        // Replaces any save listener, so this button only triggers onCopyAndEditClick in copy
        // mode.
        textSaveTactic.setText(FbApplication.getDataController().getStringById(R.string.tactics_copy_and_edit));
        textSaveTactic.setOnClickListener(v -> onCopyAndEditClick(v));
    }

    // Expands the sheet when collapsed, otherwise collapses it
    private void toggleBottomSheet() {
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    // Editable tactics show the builder options, others only allow copying
    private void updateView() {
        // Without a listener neither mode is drawn, and the rows keep the visibility set in the
        // layout.
        if (listener == null) {
            return;
        }
        if (!editable) {
            showCopyMode();
        } else {
            showEditMode();
        }
    }

    /**
     * Clears the animating flag when the in-animation ends.
     */
    private class AnimationEndListener implements ViewUtils.AnimationCallback {
        @Override
        public void onAnimationEnd() {

            animating = false;
        }
    }

    /**
     * The main layout, the close view and the option rows all close through this method, so they
     * share the animated dismiss.
     */
    public void closeDialog() {
        dismissWithAnimation();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        closeDialog();
    }

    @OnClick(R.id.image_copy_to_clipboard)
    void onCopyCodeToClipboard() {
        // Copies the text shown in textTacticCode, not the tacticCode field, using a label from
        // string resources.
        ViewUtils3.copyText(GlobalActivity.getInstance(), textTacticCode.getText().toString(), FbApplication.getDataController().getStringById(R.string.tactics_copy_to_clipboard_label));
        imageCopyToClipboard.setVisibility(View.GONE);
        textCodeCopied.setVisibility(View.VISIBLE);
        // The Handler uses the looper of the thread handling the click, so resetCopiedIcon runs on
        // that thread 2000 ms later.
        new Handler().postDelayed(() -> resetCopiedIcon(), 2000);
    }
}
