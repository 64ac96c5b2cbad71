/*
 * Shows a bottom-sheet popup for choosing a build-up style, a defensive approach and a line
 * height, starting from the ids passed to the constructor. Chip clicks and the seek bar write the
 * three fields and call updateSelection, which marks the chip whose text matches the label for
 * each id, shows its description and moves the seek bar. The seek bar in turn derives the
 * defensive approach from the height. onApply hands the three values to the ApplyListener; closing
 * paths animate layoutPopup out before dismissing, and collapsing the sheet also dismisses.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.view.FlowLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PositionTacticUtils;
import app.core.ViewUtils3;

public class TacticSetupDialog extends BaseDialog {
    public interface ApplyListener {
        void onSetupApplied(int buildUpStyle, int defensiveApproach, int lineHeight);
    }

    private ApplyListener applyListener;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_build_up_description)
    TextView textBuildUpDescription;
    @Bind(R.id.flow_build_up_style)
    FlowLayout flowBuildUpStyle;
    @Bind(R.id.text_defensive_description)
    TextView textDefensiveDescription;
    @Bind(R.id.flow_defensive_approach)
    FlowLayout flowDefensiveApproach;
    @Bind(R.id.seek_line_height)
    SeekBar seekLineHeight;
    @Bind(R.id.text_line_height)
    TextView textLineHeight;

    /**
     * The constructor always overwrites these three, and onDefault writes the same three values
     * back.
     */
    private int buildUpStyle = 72;
    private int defensiveApproach = 583;
    private int lineHeight = 50;
    /**
     * True while the entry animation runs; onLayoutReady skips a second start, and
     * AnimationEndCallback clears it.
     */
    private boolean animating = false;

    public TacticSetupDialog(DialogContext context, int buildUpStyleId, int defensiveApproachId, int lineHeightValue, ApplyListener applyListener) {
        super(context, R.style.CommonPopupDialog);
        buildUpStyle = buildUpStyleId;
        defensiveApproach = defensiveApproachId;
        lineHeight = lineHeightValue;
        this.applyListener = applyListener;
    }

    @OnClick(R.id.layout_main)
    void onMain(){
        closeDialog();
    }

    @OnClick(R.id.text_style_balanced)
    void onBuildUpStyleBalanced(){
        buildUpStyle = 72;
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }
    @OnClick(R.id.text_style_counter)
    void onBuildUpStyleCounter(){
        buildUpStyle = 601;
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }
    @OnClick(R.id.text_style_short_passing)
    void onBuildUpStyleShortPassing(){
        buildUpStyle = 313;
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }
    @OnClick(R.id.text_defensive_balanced)
    void onDefensiveBalanced(){
        defensiveApproach = 583;
        // Picking a defensive approach also snaps the line height to its preset; for example, 486
        // gives 25, and an unlisted id gives 50.
        lineHeight = lineHeightFor(defensiveApproach);
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }
    @OnClick(R.id.text_defensive_deep)
    void onDefensiveDeep(){
        defensiveApproach = 486;
        lineHeight = lineHeightFor(defensiveApproach);
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }
    @OnClick(R.id.text_defensive_high)
    void onDefensiveHigh(){
        defensiveApproach = 465;
        lineHeight = lineHeightFor(defensiveApproach);
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }
    @OnClick(R.id.text_defensive_aggresive)
    void onDefensiveAggresive(){
        defensiveApproach = 329;
        lineHeight = lineHeightFor(defensiveApproach);
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }
    @OnClick(R.id.text_set_to_default)
    public void onDefault() {
        buildUpStyle = 72;
        defensiveApproach = 583;
        lineHeight = 50;
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }
    @OnClick(R.id.text_apply)
    public void onApply() {
        if (applyListener != null){
            applyListener.onSetupApplied(buildUpStyle, defensiveApproach, lineHeight);
        }
        closeDialog();
    }

    /**
     * Refreshes all three controls from the given values without storing them; chips are matched
     * by their text against the PositionTacticUtils labels.
     */
    public void updateSelection(int buildUpStyleId, int defensiveApproachId, int lineHeightValue){
        selectChipByText(flowBuildUpStyle, PositionTacticUtils.styleLabelForId(buildUpStyleId));
        textBuildUpDescription.setText(PositionTacticUtils.styleDescriptionForId(buildUpStyleId));
        selectChipByText(flowDefensiveApproach, PositionTacticUtils.defenseLabelForId(defensiveApproachId));
        textDefensiveDescription.setText(PositionTacticUtils.defenseDescriptionForId(defensiveApproachId));
        // Moving the bar here also fires its change listener when the value differs from the
        // current progress, so updateSelection can run once more from there.
        seekLineHeight.setProgress(lineHeightValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tactic_setup);
        ButterKnife.bind(this, this);

        // The dismiss listener drops the key listener, whichever path closed the dialog.
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posting defers the entry animation until layoutPopup has been laid out.
        layoutPopup.post(()-> onLayoutReady());
        setupBottomSheet();
        setupSeekBar();
        // setupSeekBar runs first, so this initial setProgress goes through the seek listener,
        // which can replace the constructor's defensive approach with the one PositionTacticUtils
        // derives for that height.
        updateSelection(buildUpStyle, defensiveApproach, lineHeight);
    }

    private void setupSeekBar() {
        seekLineHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress change, by the user or by updateSelection, sets the height, its
                // label and the matching defensive id, then refreshes the chips.
                lineHeight = progress;
                textLineHeight.setText(String.valueOf(lineHeight));
                defensiveApproach = PositionTacticUtils.defenseIdForRating(lineHeight);
                updateSelection(buildUpStyle, defensiveApproach, lineHeight);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Collapsing the sheet, whether by drag or by toggleBottomSheet, dismisses the
                // dialog directly without the exit animation.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        // If the sheet starts collapsed, this expands it; a later toggle from onLayoutTitle
        // collapses it and so closes the dialog.
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        else behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void onDismissed(DialogInterface dialog) {
        clearKeyListener();
    }

    private void onLayoutReady() {
        if (animating) return;
        animating = true;
        ViewUtils3.animateIn(
                layoutPopup,       //view
                new AnimationEndCallback(this) //callback
        );
    }

    public void closeDialog() {
        animateDismiss();
    }

    private void animateDismiss() {
        // onMain and onApply (through closeDialog) and the back key all close through here, so
        // dismiss happens only when the exit animation reports it has finished.
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acting on ACTION_UP and returning true consumes the back key, so the dialog's
            // default back handling does not close it before the exit animation runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                animateDismiss();
                return true;
            }
            return false;
        }
    };

    private void clearKeyListener() {
        this.setOnKeyListener(null);
    }

    private void selectChipByText(FlowLayout flowLayout, String text) {
        // Only TextView children are touched, and each one is selected or deselected, so only
        // chips whose text equals the label end up selected; if none match, all are deselected.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            if (flowLayout.getChildAt(i) instanceof TextView) {
                TextView chip = (TextView) flowLayout.getChildAt(i);
                if (chip.getText().equals(text))
                    chip.setSelected(true);
                else chip.setSelected(false);
            }
        }
    }

    private int lineHeightFor(int defenseId) {
        // Presets: 486 gives 25, 329 gives 95, 465 gives 70, and any other id, including 583,
        // gives 50.
        switch (defenseId) {
            case 486:
                return 25;
            case 329:
                return 95;
            case 465:
                return 70;
            default:
                return 50;
        }
    }

    /**
     * Static class that clears the dialog's animating flag once the entry animation reports it has
     * finished.
     */
    private static class AnimationEndCallback implements ViewUtils3.AnimationCallback {
        final TacticSetupDialog dialog;

        AnimationEndCallback(TacticSetupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFinished() {
            dialog.animating = false;
        }
    }
}
