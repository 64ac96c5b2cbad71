/*
 * Shows a bottom-sheet popup where a player's chemistry style and chemistry level are picked, and
 * reports the choice to the presenter's listener. onCreate binds the views and then wires either
 * three radio buttons, for years marked as diamond chemistry, or two seek bars. It then attaches
 * itself as the ChemistryDialogView of a ChemistryLabelHelper, and the show methods of that
 * interface fill the flow layouts with clickable styles. A style click or a reset sends the style
 * and chemistry values to the listener and closes the popup with an animation. Every dismissal
 * posts a ResetChemistryEvent and clears the global dialog-shown flag.
 */
package com.renvevan.mvp.player.chemistry;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.common.ui.ChemistryStyleView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.ChemistryUtils;
import com.renvevan.utils.Utils;
import com.renvevan.view.FlowLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.core.AccelerateHelper;
import app.core.ChemistryDialogView;
import app.core.ChemistryLabelHelper;
import app.core.Countable;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import x.AppDefaults;
import x.ChemistryPresenter;
import x.EventDispatcher;
import common.ResetChemistryEvent;

/**
 * The fields below are filled by the view binder during onCreate and stay null until then. No
 * method that reads them may run before setContentView and the bind call.
 */
public class PlayerChemistryDialog extends Dialog implements ChemistryDialogView {

    /**
     * Clicks that reach this outer area go to onMain, which closes the dialog.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_frame)
    FrameLayout frameLayout;
    @Bind(R.id.text_accelerate)
    TextView textAccelerate;
    @Bind(R.id.image_accelerate)
    ImageView imageAccelerate;
    @Bind(R.id.view_chemistry_diamonds_1)
    ChemistryDiamondsView chemistryDiamondsView1;
    @Bind(R.id.view_chemistry_diamonds_2)
    ChemistryDiamondsView chemistryDiamondsView2;
    @Bind(R.id.view_chemistry_diamonds_3)
    ChemistryDiamondsView chemistryDiamondsView3;
    @Bind(R.id.radio_1)
    RadioButton radio1;
    @Bind(R.id.radio_2)
    RadioButton radio2;
    @Bind(R.id.radio_3)
    RadioButton radio3;
    @Bind(R.id.text_lengthy)
    TextView textLengthy;
    @Bind(R.id.flow_lengthy)
    FlowLayout flowLengthy;
    @Bind(R.id.text_mostly_lengthy)
    TextView textMostlyLengthy;
    @Bind(R.id.flow_mostly_lengthy)
    FlowLayout flowMostlyLengthy;
    @Bind(R.id.text_explosive)
    TextView textExplosive;
    @Bind(R.id.flow_explosive)
    FlowLayout flowExplosive;
    @Bind(R.id.text_mostly_explosive)
    TextView textMostlyExplosive;
    @Bind(R.id.flow_mostly_explosive)
    FlowLayout flowMostlyExplosive;
    @Bind(R.id.text_controlled)
    TextView textControlled;
    @Bind(R.id.flow_controlled)
    FlowLayout flowControlled;
    @Bind(R.id.text_controlled_lengthy)
    TextView textControlledLengthy;
    @Bind(R.id.flow_controlled_lengthy)
    FlowLayout flowControlledLengthy;
    @Bind(R.id.text_controlled_explosive)
    TextView textControlledExplosive;
    @Bind(R.id.flow_controlled_explosive)
    FlowLayout flowControlledExplosive;
    @Bind(R.id.flow_common)
    FlowLayout flowCommon;
    @Bind(R.id.layout_seek_bars)
    ViewGroup layoutSeekBars;
    @Bind(R.id.layout_chemistry_diamonds)
    ViewGroup layoutChemistryDiamonds;
    @Bind(R.id.layout_accelerate)
    ViewGroup layoutAccelerate;
    @Bind(R.id.player_chem_seek_bar)
    SeekBar seekPlayerChem;
    @Bind(R.id.squad_chem_seek_bar)
    SeekBar seekSquadChem;
    @Bind(R.id.player_chem_value)
    TextView playerChemValue;
    @Bind(R.id.squad_chem_value)
    TextView squadChemValue;
    @Bind(R.id.layout_expanded)
    ViewGroup layoutExpanded;
    @Bind(R.id.text_top_chemistry_title)
    TextView textTopChemistryTitle;
    @Bind(R.id.layout_top_chemistry)
    ViewGroup layoutTopChemistry;
    @Bind(R.id.text_top_chemistry_1)
    TextView textTopChemistry1;
    @Bind(R.id.text_top_chemistry_2)
    TextView textTopChemistry2;
    @Bind(R.id.text_top_chemistry_3)
    TextView textTopChemistry3;

    /**
     * Holds the chemistry level picked with the radio buttons, from 1 to 3. It starts at 3, the
     * level radio3 stands for. getPlayerChemistry returns it in diamond years or when there is no
     * player.
     */
    private Integer selectedChemistry = 3;
    private Integer chemistryValue = null;
    /**
     * Holds the style last clicked in a flow, with null meaning no style is chosen. While it is
     * null, selectChemistry only reloads instead of resubmitting, and onReset sets it back to
     * null.
     */
    private String selectedStyle = null;

    private ChemistryPresenter presenter;
    private Bitmap playerBitmap;
    private String playerImageUrl;
    /**
     * Keeps onPopupShown from starting the show animation a second time while one is still
     * running. The animation's callback clears it.
     */
    private boolean animating = false;
    /**
     * The helper receives this dialog as its view in bindPlayer. reload, loadChemStyle and
     * getAccelerateText are called on it below.
     */
    ChemistryLabelHelper chemistryActions = new ChemistryLabelHelper();

    /**
     * This listener is passed to every fillStyles call, so a click on a style chip in any flow
     * ends here. The style is recorded and highlighted before the listener check, so the highlight
     * updates even with no one to notify.
     */
    private ChemistryStyleView.OnStyleClickListener styleClickListener = new ChemistryStyleView.OnStyleClickListener() {
        @Override
        public void onClick(String chemistry) {
            selectedStyle = chemistry;
            filterFlows(chemistry);
            if (presenter == null || presenter.getListener() == null) {
                return;
            }
            // The values come from the getters. In diamond years this sends squad 33 and the radio
            // level; in other years both values are the seek bar positions.
            presenter.getListener().onChemistryChanged(chemistry, getSquadChemistry(), getPlayerChemistry(),
                    chemistryActions.getAccelerateText(chemistry, getPlayerChemistry()));
            dismissDialog();
        }
    };

    /**
     * Uses the CommonPopupDialog theme. The presenter may be null, and every later use of it
     * checks for that.
     */
    public PlayerChemistryDialog(AppCompatActivity activity, ChemistryPresenter presenter) {
        super(activity, R.style.CommonPopupDialog);
        this.presenter = presenter;
    }

    /**
     * Back is handled only on key release. Consuming the release keeps the dialog's own back
     * handling from running, so the popup closes through closePopup's animation. The press event
     * is left unhandled.
     */
    DialogInterface.OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                closePopup();
                return true;
            }
            return false;
        }
    };

    /**
     * The order matters here. The window feature must be requested before setContentView, and the
     * binder needs the layout in place. The show animation is posted to layoutPopup so that it
     * starts after the first layout pass.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_player_chemistry);
        ButterKnife.bind(this, this);
        // Cleanup is tied to dismissal itself, so it runs whichever path closes the dialog.
        setOnDismissListener(dialog -> this.onDialogDismissed(dialog));
        setOnKeyListener(keyListener);
        layoutPopup.post(() -> this.onPopupShown());

        // The bottom sheet is set up even without a presenter, so the sheet still expands and
        // collapsing it still dismisses the dialog.
        setupBottomSheet();

        // With no presenter, the radio buttons, seek bars and player card are all skipped, and
        // chemistryActions never gets this view attached.
        if (presenter == null) {
            return;
        }

        setupRadioButtons();

        bindPlayer(presenter.getPlayer());
    }

    /**
     * Picks the input by the player's year: diamond years use the radios, and other years or a
     * null player fall through to the seek bars.
     */
    private void setupRadioButtons() {
        if (presenter != null && presenter.getPlayer() != null
                && Utils.isDiamondChemistryYear(presenter.getPlayer().getYear())) {
            // these years pick the chemistry with diamonds instead of the seek bars
            chemistryDiamondsView1.setChemistry(1);
            chemistryDiamondsView2.setChemistry(2);
            chemistryDiamondsView3.setChemistry(3);
            // A stored value of 1 or 2 checks that radio, and any other value, 0 included, checks
            // radio3. The listeners are attached after these initial checks, so setting the
            // initial state does not call selectChemistry.
            int playerChem = presenter.getPlayer().getSelectedPlayerChem();
            radio3.setChecked(playerChem != 1 && playerChem != 2);
            radio2.setChecked(playerChem == 2);
            radio1.setChecked(playerChem == 1);
            radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                    if (isChecked) {
                        selectChemistry(1);
                    }
                }
            });
            radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                    if (isChecked) {
                        selectChemistry(2);
                    }
                }
            });
            radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                    if (isChecked) {
                        selectChemistry(3);
                    }
                }
            });
        } else {
            setupSeekBars();
        }
        // Highlights the player's current style in every flow. The presenter is known to be
        // non-null here because onCreate returns earlier without one.
        if (presenter.getPlayer() != null) {
            filterFlows(presenter.getPlayer().getChemStyleId());
        }
    }

    /**
     * Records the level. If a style was already chosen and a listener exists, it resubmits that
     * style 150 ms later through submitStyle. Otherwise it only asks the helper to reload. For
     * example, checking radio2 with no style chosen sets selectedChemistry to 2 and calls reload.
     */
    private void selectChemistry(int c) {
        selectedChemistry = c;
        if (selectedStyle == null || presenter == null || presenter.getListener() == null) {
            chemistryActions.reload();
        } else {
            new Handler().postDelayed(() -> submitStyle(), 150);
        }
    }

    private void bindPlayer(PlayerInformationData player) {
        // The helper is attached before the null check, so it has its view even when the player is
        // missing.
        chemistryActions.attachView(this);
        if (player == null) {
            return;
        }
        // The card shown is the one whose id matches the player's chemistry style id, drawn
        // together with playerBitmap and playerImageUrl.
        AccelerateHelper.bindCardView(imageAccelerate, textAccelerate,
                PlayerStatsUtil.findCardById(player.getChemStyleId()), playerBitmap, playerImageUrl, player);
        showTopChemistry(player);
    }

    /**
     * Lists up to three of the player's most-used styles as a name, a colon and a percent. A null
     * or empty list hides both the title and the container. For example, one entry named GK BASIC
     * at 25 shows "GK Basic: 25%" and hides lines two and three.
     */
    private void showTopChemistry(PlayerInformationData player) {
        if (player.getTopChemUsed() == null || player.getTopChemUsed().size() == 0) {
            textTopChemistryTitle.setVisibility(View.GONE);
            layoutTopChemistry.setVisibility(View.GONE);
            return;
        }
        textTopChemistryTitle.setVisibility(View.VISIBLE);
        layoutTopChemistry.setVisibility(View.VISIBLE);
        String text1 = formatStyleName(player.getTopChemUsed().get(0).getName()) + ": "
                + player.getTopChemUsed().get(0).getPercent() + "%";
        textTopChemistry1.setText(text1);
        if (player.getTopChemUsed().size() > 1) {
            String text2 = formatStyleName(player.getTopChemUsed().get(1).getName()) + ": "
                    + player.getTopChemUsed().get(1).getPercent() + "%";
            textTopChemistry2.setText(text2);
            textTopChemistry2.setVisibility(View.VISIBLE);
        } else {
            textTopChemistry2.setVisibility(View.GONE);
        }
        if (player.getTopChemUsed().size() > 2) {
            String text3 = formatStyleName(player.getTopChemUsed().get(2).getName()) + ": "
                    + player.getTopChemUsed().get(2).getPercent() + "%";
            textTopChemistry3.setText(text3);
            textTopChemistry3.setVisibility(View.VISIBLE);
        } else {
            textTopChemistry3.setVisibility(View.GONE);
        }
    }

    /**
     * Only the collapsed state expands; any other state, dragging or settling included, collapses.
     * Collapsing fires the callback from setupBottomSheet, which dismisses the dialog, so a title
     * tap on an open sheet closes it.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void submitStyle() {
        chemistryActions.loadChemStyle(selectedStyle);
    }

    /**
     * Passes the same style to highlightStyle for each of the eight flow fields. A null style, as
     * sent by onReset, is passed through unchanged.
     */
    private void filterFlows(String style) {
        ChemistryUtils.highlightStyle(style, flowLengthy);
        ChemistryUtils.highlightStyle(style, flowControlled);
        ChemistryUtils.highlightStyle(style, flowExplosive);
        ChemistryUtils.highlightStyle(style, flowControlledExplosive);
        ChemistryUtils.highlightStyle(style, flowControlledLengthy);
        ChemistryUtils.highlightStyle(style, flowMostlyExplosive);
        ChemistryUtils.highlightStyle(style, flowMostlyLengthy);
        ChemistryUtils.highlightStyle(style, flowCommon);
    }


    /**
     * dismiss runs from the animation callback, so the dialog stays open until hideAnimated
     * reports that the popup has finished hiding.
     */
    private void closePopup() {
        Utils.hideAnimated(layoutPopup, new Utils.AnimationCallback() {
            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    /**
     * A null name becomes an empty string, and the exact name GK BASIC maps to "GK Basic". Any
     * other name is lower-cased and then passed to capitalizeWords.
     */
    private String formatStyleName(String style) {
        if (style == null) {
            return "";
        }
        if (style.equals("GK BASIC")) {
            return "GK Basic";
        }
        return Utils.capitalizeWords(style.toLowerCase());
    }

    /**
     * This public entry point to the animated close is used by the click handlers and the style
     * listener.
     */
    public void dismissDialog() {
        closePopup();
    }

    /**
     * The collapse callback is registered before the first toggle, so the toggle's state change
     * already reaches it. A sheet that starts collapsed expands; from any other state the toggle
     * collapses it, which dismisses the dialog.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                // Dragging the sheet down to collapsed closes the dialog at once, without the
                // popup's hide animation.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });
        toggleBottomSheet();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        releaseListeners();
    }

    /**
     * Posts ResetChemistryEvent, drops the back-key listener and clears the activity's
     * dialog-shown flag. Because it is reached from the dismiss listener, this runs after
     * closePopup, after the sheet collapses, or after any other dismiss call.
     */
    private void releaseListeners() {
        EventDispatcher.post(new ResetChemistryEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setDialogShown(false);
    }

    /**
     * The listeners are set before the initial progress, so the value labels follow that first
     * setProgress whenever it changes the position. A stored value of 0 counts as unset: the
     * player bar then defaults to 10 and the squad bar to 100.
     */
    private void setupSeekBars() {
        seekPlayerChem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                playerChemValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekSquadChem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                squadChemValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (presenter != null && presenter.getPlayer() != null && presenter.getPlayer().getSelectedPlayerChem() != 0) {
            seekPlayerChem.setProgress(presenter.getPlayer().getSelectedPlayerChem());
        } else {
            seekPlayerChem.setProgress(10);
        }
        if (presenter != null && presenter.getPlayer() != null && presenter.getPlayer().getSelectedSquadChem() != 0) {
            seekSquadChem.setProgress(presenter.getPlayer().getSelectedSquadChem());
        } else {
            seekSquadChem.setProgress(100);
        }
    }

    /**
     * Ignores calls made while the show animation is running; the callback resets the flag once
     * the animation ends.
     */
    private void onPopupShown() {
        if (animating) {
            return;
        }
        animating = true;
        Utils.showAnimated(layoutPopup, new Utils.AnimationCallback() {
            @Override
            public void onFinished() {
                animating = false;
            }
        });
    }

    public String getPlayerName() {
        return null;
    }

    public String getPlayerPosition() {
        if (presenter != null && presenter.getPlayer() != null) {
            return presenter.getPlayer().getPlayerPosition();
        }
        return null;
    }

    /**
     * Falls back to the AppDefaults current year when there is no presenter or player, instead of
     * returning null.
     */
    @Override
    public String getYear() {
        if (presenter != null && presenter.getPlayer() != null) {
            return presenter.getPlayer().getYear();
        }
        return AppDefaults.getCurrentYear();
    }

    public String getStyleName() {
        return null;
    }

    @Override
    public String getAccelerateType() {
        return null;
    }

    @Override
    public String getChemistryLabel() {
        return null;
    }

    @Override
    public String getCardId() {
        if (presenter != null && presenter.getPlayer() != null) {
            return presenter.getPlayer().getId();
        }
        return null;
    }

    /**
     * Uses the same year test as setupRadioButtons, so it reads whichever input was set up. That
     * is the radio level (default 3) in diamond years or without a player, and the player seek bar
     * position otherwise.
     */
    @Override
    public Integer getPlayerChemistry() {
        if (presenter == null || presenter.getPlayer() == null
                || Utils.isDiamondChemistryYear(presenter.getPlayer().getYear())) {
            return selectedChemistry;
        }
        return seekPlayerChem.getProgress();
    }

    /**
     * Diamond years, and a missing presenter or player, give a fixed 33. Other years read the
     * squad seek bar position.
     */
    public Integer getSquadChemistry() {
        if (presenter == null || presenter.getPlayer() == null
                || Utils.isDiamondChemistryYear(presenter.getPlayer().getYear())) {
            return 33;
        }
        return seekSquadChem.getProgress();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        dismissDialog();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Clears the style and its highlights, then checks radio3. In diamond years, if radio3 was not
     * already checked, its listener calls selectChemistry(3), which only reloads because
     * selectedStyle is already null. The listener then receives a null style with 0 and 0 before
     * the popup closes.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        selectedStyle = null;
        filterFlows(null);
        radio3.setChecked(true);
        if (presenter == null || presenter.getListener() == null) {
            return;
        }
        presenter.getListener().onChemistryChanged(null, 0, 0, null);
        dismissDialog();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissDialog();
    }

    /**
     * Seek-bar mode: hides the accelerate and diamond sections and fills only flowCommon, with no
     * heading. It then reapplies the highlight for the player's style over the filled flow.
     */
    @Override
    public void showChemStyles(List<Countable> items) {
        layoutAccelerate.setVisibility(View.GONE);
        layoutChemistryDiamonds.setVisibility(View.GONE);
        layoutSeekBars.setVisibility(View.VISIBLE);
        ChemistryUtils.fillStyles(items, null, flowCommon, selectedStyle, styleClickListener);
        if (presenter != null && presenter.getPlayer() != null) {
            filterFlows(presenter.getPlayer().getChemStyleId());
        }
    }

    /**
     * Diamond mode with coarse groups. Any length other than four leaves the sections shown but
     * unfilled; otherwise groups 0, 1 and 2 fill the lengthy, explosive and controlled pairs.
     */
    @Override
    public void showAccelerateLists(List<Countable>[] groups) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        layoutChemistryDiamonds.setVisibility(View.VISIBLE);
        layoutSeekBars.setVisibility(View.GONE);
        if (groups.length != 4) {
            return;
        }
        ChemistryUtils.fillStyles(groups[0], textLengthy, flowLengthy, selectedStyle, styleClickListener);
        ChemistryUtils.fillStyles(groups[1], textExplosive, flowExplosive, selectedStyle, styleClickListener);
        ChemistryUtils.fillStyles(groups[2], textControlled, flowControlled, selectedStyle, styleClickListener);
        if (presenter != null && presenter.getPlayer() != null) {
            filterFlows(presenter.getPlayer().getChemStyleId());
        }
    }

    /**
     * Needs exactly eight groups. Indices 0 to 6 fill, in order, the lengthy, mostly lengthy,
     * explosive, mostly explosive, controlled, controlled lengthy and controlled explosive pairs.
     */
    @Override
    public void showAccelerateListsDetailed(List<Countable>[] groups) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        layoutChemistryDiamonds.setVisibility(View.VISIBLE);
        layoutSeekBars.setVisibility(View.GONE);
        if (groups.length != 8) {
            return;
        }
        ChemistryUtils.fillStyles(groups[0], textLengthy, flowLengthy, selectedStyle, styleClickListener);
        ChemistryUtils.fillStyles(groups[1], textMostlyLengthy, flowMostlyLengthy, selectedStyle, styleClickListener);
        ChemistryUtils.fillStyles(groups[2], textExplosive, flowExplosive, selectedStyle, styleClickListener);
        ChemistryUtils.fillStyles(groups[3], textMostlyExplosive, flowMostlyExplosive, selectedStyle, styleClickListener);
        ChemistryUtils.fillStyles(groups[4], textControlled, flowControlled, selectedStyle, styleClickListener);
        ChemistryUtils.fillStyles(groups[5], textControlledLengthy, flowControlledLengthy, selectedStyle, styleClickListener);
        ChemistryUtils.fillStyles(groups[6], textControlledExplosive, flowControlledExplosive, selectedStyle, styleClickListener);
        if (presenter != null && presenter.getPlayer() != null) {
            filterFlows(presenter.getPlayer().getChemStyleId());
        }
    }

    /**
     * Fills flowCommon the same way as showChemStyles, but keeps the accelerate and diamond
     * sections visible and hides the seek bars.
     */
    @Override
    public void showChemStylesAccelerate(List<Countable> items) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        layoutChemistryDiamonds.setVisibility(View.VISIBLE);
        layoutSeekBars.setVisibility(View.GONE);
        ChemistryUtils.fillStyles(items, null, flowCommon, selectedStyle, styleClickListener);
        if (presenter != null && presenter.getPlayer() != null) {
            filterFlows(presenter.getPlayer().getChemStyleId());
        }
    }

    @Override
    public void resetChemStyleHeight() {

    }
}
